/*
 * Drives a product detail screen: the view hands in a ProductDetailData config and a
 * ProductFamily, and the presenter decides which prices, stock buttons, warnings, delivery-pass
 * offers and cart dialogs the view shows. Most methods read the shared fields selectedFamily,
 * selectedProduct and productConfig and return early when the view or one of those is null, so
 * setProductConfig has to run before setProductFamily stores anything. Operation, stock and cart
 * calls run as RxJava streams on the io scheduler and deliver on the Android main thread.
 * Add-to-cart results then split into a new-cart path that folds an Either and a legacy path
 * dispatched through AddProductResultHandler.
 */
package com.garrinia.features.product.detail;

import android.content.Context;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.legacycart.abstraction.CartOperationResult;
import com.dornero.orderpipe.abstraction.dto.CartStatus;
import com.garrinia.core.featureflags.FeatureFlagger;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.Either;
import com.garrinia.datasource.AppDatabase;
import com.garrinia.datasource.ProductIdTracker;
import com.garrinia.features.base.mvp.BasePresenter;
import com.garrinia.features.cart.AddProductResultHandler;
import com.garrinia.features.cart.wrapper.AddToCartItem;
import com.garrinia.features.cart.wrapper.AddToCartResult;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.operation.model.OperationSettings;
import com.garrinia.features.operation.model.Premium;
import com.garrinia.features.orders.DeliveryPassFeatureFlag;
import com.garrinia.features.product.base.crossprice.CrossPriceModalContent;
import com.garrinia.features.product.base.model.ProductDetailData;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.locale.LocaleManager;
import com.garrinia.locale.Locales;
import com.garrinia.logger.LogLevel;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.manager.KeyedMessageDialog;
import com.garrinia.manager.UserSettings;
import com.garrinia.model.CartDetail;
import com.garrinia.model.deliverypass.DeliveryPassImageUrl;
import com.garrinia.model.deliverypass.DeliveryPassProductFamily;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.ws.callbacks.product.GetStockByProductFamilyCallbacks;
import com.garrinia.ws.model.Modal;
import com.garrinia.ws.model.Product;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.RetailPriceTooltip;
import com.garrinia.ws.result.catalog.GetOnePageProductsResult;
import com.garrinia.ws.result.operation.GetOperationResult;
import com.garrinia.ws.result.product.GetStockByProductResult;
import com.garrinia.ws.result.product.Inventory;
import com.garrinia.ws.service.OperationService;
import com.garrinia.ws.volley.Requestable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Generic over the view type so that subclasses can bind a wider contract view; the delivery-pass
 * helpers take V so they can drive whichever view is attached.
 */
public class ProductDetailPresenter<V extends ProductDetailContract.View> extends BasePresenter<V> implements ProductDetailContract.Presenter {

    /**
     * Quantity used by onAddToCartClicked when a size is picked but no quantity row is chosen.
     * Being static and non-final, any change to it applies to every presenter instance.
     */
    public static int defaultQuantity = 1;
    public ProductDetailAnalytics tracker;
    /**
     * Latch for showDatasheet: once a datasheet has been loaded, later family updates neither
     * reload nor hide it.
     */
    public boolean datasheetShown = false;
    public ProductDetailContract.Interactor interactor;
    public LauncherErrorHandler errorHandler;
    /**
     * Holds the subscriptions for the operation, cart and delivery-pass calls. detachView clears
     * it, which disposes them so their callbacks stop arriving once the view is gone.
     */
    public final io.reactivex.disposables.CompositeDisposable viewDisposables = new io.reactivex.disposables.CompositeDisposable();

    public final AddToCartWrapperInteractor cartRunner;
    public final RemoteLogger logger;
    /**
     * Set only by setProductFamily; loadStock, the tooltip methods and the add-to-cart paths all
     * read this family rather than taking one as an argument.
     */
    public ProductFamily selectedFamily;
    /**
     * Set by setProductConfig; nearly every display method returns early while it is null.
     */
    public ProductDetailData productConfig;
    public ProductStockQuantities stockMapper;
    /**
     * Passed to getOperation and checked in showPremium to decide whether a missing premium is
     * logged.
     */
    public final int siteId;
    public final OperationService operationService;
    /**
     * Starts as the family's first product in setProductFamily and is replaced by
     * setSelectedProduct; showProductDetails opens its dialog with this value.
     */
    public Product selectedProduct;
    /**
     * Decides the price layout (A, B or another) and whether the retail price and discount rate
     * are shown, in showPriceStatus, showStockStatus, showInStockState and showOutOfStock.
     */
    public PriceDisplayHelper deviceConfig;

    /**
     * Only stores its collaborators; no view work happens until a view is attached and
     * setProductConfig and setProductFamily are called.
     */
    public ProductDetailPresenter(
        LauncherErrorHandler errorHandler,
        ProductDetailInteractor interactor,
        ProductDetailAnalytics tracker,
        ProductStockQuantities stockMapper,
        PriceDisplayHelper deviceConfig,
        int siteId,
        OperationService operationService,
        RemoteLogger logger,
        AddToCartWrapperInteractor cartRunner
    ) {
        this.errorHandler = errorHandler;
        this.interactor = interactor;
        this.tracker = tracker;
        this.stockMapper = stockMapper;
        this.deviceConfig = deviceConfig;
        this.siteId = siteId;
        this.operationService = operationService;
        this.logger = logger;
        this.cartRunner = cartRunner;
    }

    /**
     * Called by handleDeliveryPassCartResult when the delivery pass was added; the cart detail is
     * not read, the sheet is just closed.
     */
    private void onCartUpdated(CartDetail cartDetail) throws Exception {
        view.hideDeliveryPassSheet();
    }

    @Override
    public void setProductFamily(ProductFamily productFamily) {
        // The family is not stored when the view or config is missing, so a family passed before
        // setProductConfig is dropped and must be passed again.
        if (productFamily == null || view == null || productConfig == null) {
            return;
        }
        selectedFamily = productFamily;

        // A family with several products needs a size choice, so a hidden selector is brought
        // back.
        if (productFamily.products.length > 1 && view.isSelectorHidden()) {
            view.showModelSpinner();
        }

        // The family must hold at least one product; this index and the later products[0] reads
        // throw on an empty array.
        selectedProduct = productFamily.products[0];

        // Prices come from the family first; setSelectedProduct later overwrites them with the
        // chosen product's own prices.
        showPrices(productFamily.price, productFamily.retailPrice);
        showQuantityPrice(productFamily.qtPriceType, productFamily.qtPrice, productFamily.qtRetailPrice);
        showActiveCartState();
        loadDeliveryPass();
        showEcoContribution(productFamily.products[0]);
        showEcoTax(productFamily);
        view.bindMultiPayment(productFamily.products[0]);
        updateCrossSellButton(productConfig);
        showWarnings(productFamily);
        showUniquePrice(productFamily);
        view.setupPictures(productFamily, productConfig);
        showDesignation(productFamily);
        showProductName(productFamily);

        // Shows or hides the datasheet only on the first family with a datasheet, through the
        // datasheetShown latch.
        showDatasheet(productFamily);
        // Size information is bound only when isAvailable accepts the family's stock status.
        if (isAvailable(productFamily)) {
            view.bindSizeInfos(productConfig);
        }

        view.bindWineQuote(productFamily);
    }

    /**
     * Status 1 always counts as available; status 2 counts only when the config has queue stock
     * active. For example status 2 with queue stock off gives false, and any other status gives
     * false.
     */
    public boolean isAvailable(ProductFamily productFamily) {
        return productFamily.stockStatus == 1 ||
            (productFamily.stockStatus == 2 &&
                productConfig != null &&
                productConfig.isQueueStockActive());
    }

    /**
     * The model name is shown only for a family of exactly one product with a non-empty name; a
     * family of three products, or one nameless product, hides it.
     */
    public final void showProductName(ProductFamily productFamily) {
        if (view != null && CollectionUtils.lengthOf(productFamily.products) == 1 && !TextUtils.isEmpty(productFamily.products[0].name)) {
            view.setModelName(productFamily.products[0].name);
        } else {
            view.hideModelName();
        }
    }

    @Override
    public void refreshView() {
        // Nothing is refreshed until both the view and the config exist.
        if (view == null || productConfig == null) {
            return;
        }

        // Placeholders are shown for the model and quantity fields when the view offers a
        // selection or the family counts as single-product under isSingleProduct.
        if (view.hasProductSelection() || isSingleProduct(selectedFamily)) {
            view.showModelPlaceholder();
            view.showQuantityPlaceholder();
        }

        ProductFamily productFamily = selectedFamily;
        view.loadHeaderImage(productConfig.getOperationLogo());

        // Availability is set only once a family is known; before that the view keeps its current
        // state.
        if (productFamily != null) {
            view.setAvailable(isAvailable(productFamily));
        }
    }

    /**
     * Called by loadStock after fresh inventory arrives. The steps run in order: buttons first,
     * then the first available model is picked so that updateProductSelection can read its
     * position, then the single-product view is adjusted. The updateStocks flag is not read here.
     */
    @Override
    public void updateFamilyState(ProductFamily product, boolean updateStocks) {
        if (view != null) {
            refreshFamilyView(product);
            if (view.hasProductSelection() || isSingleProduct(product)) {
                if (view.hasModelSpinner()) {
                    selectFirstAvailableProduct(product);
                }
                if (view.hasQuantitySpinner()) {
                    showQuantitySelector(product);
                }
            }
            updateProductSelection(product);
            if (view.hasProductSelection() && view.hasModelSpinner() && view.hasQuantitySpinner()) {
                updateSingleProductView(product);
            }
        }
    }

    /**
     * Rebuilds the add-to-cart button and then overlays the stock-based button state from
     * updateStockButtons.
     */
    public void refreshFamilyView(ProductFamily productFamily) {
        if (view != null) {
            view.setupAddToCartButton();
            updateStockButtons(productFamily);
        }
    }

    /**
     * Sub-sector 1034 turns the warning on and any other value turns it off; a null sub-sector
     * leaves the warning as it is.
     */
    public final void updateCrossSellButton(ProductDetailData productDetailConfig) {
        if (view != null && productDetailConfig.getOperationSaleSubSector() != null) {
            if (productDetailConfig.getOperationSaleSubSector() == 1034) {
                view.setWarningVisible(true);
            } else {
                view.setWarningVisible(false);
            }
        }
    }

    /**
     * The eat-move warning is shown when the family's warnings map holds key 2; a null map hides
     * it.
     */
    public final void showWarnings(ProductFamily productFamily) {
        if (view != null) {
            HashMap<Integer, String> warnings = productFamily.warnings;
            if (warnings != null && warnings.containsKey(2)) {
                view.setEatMoveWarning(productFamily);
            } else {
                view.hideEatMoveWarning();
            }
        }
    }

    /**
     * A family whose price is unique hides the "from" label; otherwise the price is shown as a
     * starting price.
     */
    public final void showUniquePrice(ProductFamily productFamily) {
        if (view != null) {
            if (productFamily.isPriceUnique()) {
                view.hidePriceFrom();
            } else {
                view.showPriceFrom();
            }
        }
    }

    /**
     * The operation result goes to onOperationLoaded and errors are only logged through Timber.
     * The subscription is held in viewDisposables so detachView disposes it.
     */
    public void loadOperation(int operationId, int offerId) {
        Disposable d = operationService.getOperation(operationId, offerId, siteId, null)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onOperationLoaded, Timber::e);

        viewDisposables.add(d);
    }

    /**
     * With a premium and a view, the premium is shown. With a premium but no view, nothing
     * happens.
     */
    public final void showPremium(Premium premium) {
        if (premium != null) {
            if (view != null) {
                view.showPremium(premium);
            }
        } else if (siteId == 66 || siteId == 69) {
            // A missing premium message is only reported for these two sites
            logger.log(LogLevel.Error, "Premium message is null on Brandmart", null, null);
        }
    }

    /**
     * Skipped when either the settings or the reassurance flag is null, so the unboxed flag is
     * never null when passed to the view.
     */
    public final void showEngagementReassurance(OperationSettings operationSettings) {
        if (operationSettings == null || operationSettings.getShowEngagementReassurance() == null) {
            return;
        }
        if (view != null) {
            view.setEngagementVisible(operationSettings.getShowEngagementReassurance());
        }
    }

    @Override
    public void setProductConfig(ProductDetailData config) {
        productConfig = config;
    }

    /**
     * Combines the given product and quantity with the current config and family, so both should
     * be set before this is called.
     */
    public void trackAddToCart(Product selectedProduct, int qty) {
        tracker.trackAddToCart(productConfig, selectedFamily, selectedProduct, qty);
    }

    /**
     * Reapplies the stock buttons for a family that was already set when the view is created.
     */
    @Override
    public void onViewCreated() {
        if (selectedFamily != null) {
            updateStockButtons(selectedFamily);
        }
    }

    /**
     * Tracks a return-policy view and opens the return policy, whatever the method name suggests.
     */
    @Override
    public void onBackClicked() {
        tracker.trackReturnPolicyView();
        if (view != null) {
            view.openReturnPolicy();
        }
    }

    /**
     * Tracks the commitments view before opening the engagement policy, so tracking happens even
     * without a view.
     */
    public void onMoreInfoClicked() {
        tracker.trackOurCommitmentsView();
        if (view != null) {
            view.openEngagementPolicy();
        }
    }

    /**
     * With an external offer, a one-product family and position 1, the product is added at
     * quantity 1 without opening the picker. Any other case tracks the picker opening and opens
     * the model selection.
     */
    @Override
    public void onVariantSelected(int position) {
        if (view == null || selectedFamily == null || productConfig == null) {
            return;
        }

        if (position == 1 &&
            productConfig.isVbiExtern() &&
            CollectionUtils.lengthOf(selectedFamily.products) == 1) {

            addToCart(selectedFamily, selectedFamily.products[0], 1);
        } else {
            trackProductPickerOpened();

            final ProductFamily productFamily = selectedFamily;
            if (productFamily != null) {
                view.openModelSelection(productFamily, productConfig);
            }
        }
    }

    /**
     * The view's position is turned into a product first, so its prices are shown before
     * updateProductSelection reads the model position and refreshes the buttons.
     */
    @Override
    public void onItemChanged(int position) {
        if (view != null) {
            setSelectedProduct(view.getModelProduct(position));
            updateProductSelection(selectedFamily);
            view.showValidateButton();
        }
    }

    /**
     * Does nothing unless the view, family, product and config are all present.
     */
    public final void addToCart(ProductFamily productFamily, Product product, int qty) {
        if (view == null || productFamily == null || productConfig == null || product == null) {
            return;
        }
        // A product with an external destination URL on an external offer is handed to the view
        // with its URL and quantity, and no cart call is made.
        if (!TextUtils.isEmpty(product.externalDestinationURL) && productConfig.isVbiExtern()) {
            view.onCallbackAction(product.externalDestinationURL, qty);
        } else {
            view.showWaitView();
            // The cart call runs on the io scheduler and delivers on the Android main thread. The
            // subscription is kept in viewDisposables, so detachView cancels it.
            Disposable d = cartRunner
                .addToCart(new AddToCartItem.FlashSaleItem(productFamily.id, product.id, qty))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(addToCartResult -> onAddToCartResultReceived(product, qty, addToCartResult), this::onCartError);
            viewDisposables.add(d);
        }
    }

    /**
     * Only the France locale changes anything here; elsewhere the view is left untouched. A null
     * product counts as an amount of 0 and hides the private-copy price.
     */
    public void showPrivateCopy(Product product) {
        if (view != null) {
            if (LocaleManager.getManager().getCurrentLocale() == Locales.FRANCE) {
                float amount = product != null ? product.privateCopyAmount : 0;
                final boolean isPrivateCopyOn = amount > 0;
                if (isPrivateCopyOn) {
                    view.showCopiePriveePrice(amount);
                } else {
                    view.hideCopiePriveePrice();
                }
            }
        }
    }

    /**
     * Example: a first family with an empty datasheet hides it and leaves the latch false, so a
     * later family with a datasheet still loads it; after that load every later call does nothing.
     */
    public final void showDatasheet(ProductFamily productFamily) {
        if (view != null) {
            if (!datasheetShown && !TextUtils.isEmpty(productFamily.datasheet)) {
                view.loadDatasheet(productFamily);
                datasheetShown = true;
            } else if (!datasheetShown) {
                view.hideDatasheet();
            }
        }
    }

    /**
     * Resets the datasheet layout and tracks the click only when view, family and config are all
     * set.
     */
    @Override
    public void showReadMore() {
        if (view != null && selectedFamily != null && productConfig != null) {
            view.resetDatasheetLayout();
            tracker.trackReadMoreClick(productConfig, selectedFamily);
        }
    }

    @Override
    public boolean flushTracking() {
        // The pending people-tracking data is sent, and returning true reports the tracking as done.
        MixPanelManager.getInstance(getViewContext()).flush();
        return true;
    }

    /**
     * The interactor's requestable and the view-bound subscriptions are cleared before the base
     * class detaches the view.
     */
    @Override
    public void detachView() {
        interactor.clearRequestable();
        viewDisposables.clear();
        super.detachView();
    }

    /**
     * Nothing happens on start; the screen reloads nothing when it returns.
     */
    @Override
    public void onViewStarted() {
    }

    /**
     * Pausing the view does no work either.
     */
    public void onViewPaused() {
    }

    /**
     * The product arrows do nothing here; the classic page moves to the next or previous product.
     */
    public void onNextProductClicked() {
    }

    /**
     * Also does nothing, like onNextProductClicked.
     */
    public void onPreviousProductClicked() {
    }

    /**
     * Binds the button and statement listeners and the footer shadow, then shows the operation
     * before the product family arrives.
     */
    public void loadProduct() {
        // Without a view nothing is bound. refreshView at the end sets the placeholders and header
        // logo, and it returns early if the config is still missing.
        if (view == null) {
            return;
        }
        view.bindButtonListeners();
        view.bindStatementListeners();
        view.addShadowScrollListener(view.isOnePageProduct());
        refreshView();
    }

    /**
     * Example: an ineligible operation or an operation id of -1 hides the section. Otherwise
     * cached families are read from SQLite on the calling thread. With the feature flag on and an
     * active pass, the cached list is shown even if it is empty. With an empty cache they are
     * fetched through the interactor. With a non-empty cache and no active pass, the section is
     * hidden.
     */
    public final void loadDeliveryPass() {
        if (view == null) {
            return;
        }
        if (!UserSettings.isCurrentOperationEligible() || UserSettings.getDeliveryPassOperationId() == -1) {
            showEmptyDeliveryPass(view);
            return;
        }
        view.showProgress();
        final List<DeliveryPassProductFamily> allProductFamily =
            SQLite.select().from(DeliveryPassProductFamily.class).queryList();

        boolean isDeliveryPassEnabled = FeatureFlagger.INSTANCE.createProxy(DeliveryPassFeatureFlag.class).isDeliveryPassEnabled();
        if (isDeliveryPassEnabled && UserSettings.isDeliveryPassActive()) {
            showDeliveryPassList(view, allProductFamily);
        } else if (CollectionUtils.isEmptyList(allProductFamily)) {
            // The view is cast to Requestable for the request, so a view that is not one throws
            // here. Success goes to onDeliveryPassLoaded and failure to onDeliveryPassError.
            interactor.loadOnePageProducts((Requestable) view, this::onDeliveryPassLoaded, this::onDeliveryPassError);
        } else {
            showEmptyDeliveryPass(view);
        }
    }

    /**
     * When the pass is already active, no dismiss handler is passed; otherwise dismissing closes
     * the sheet through onDeliveryPassDismissed. Selecting a family adds it through
     * onDeliveryPassSelected.
     */
    public final void showDeliveryPassList(V targetView, List<DeliveryPassProductFamily> allProductFamily) {
        targetView.hideWaitView();
        // 0 makes the delivery pass section visible
        targetView.showDeliveryPassAdvertisement(
            0,
            allProductFamily,
            UserSettings.isDeliveryPassActive() ? null : this::onDeliveryPassDismissed,
            this::onDeliveryPassSelected
        );
    }

    /**
     * Returns Unit so it can serve as the Kotlin function type the view expects for the select
     * handler.
     */
    public final Unit onDeliveryPassSelected(DeliveryPassProductFamily productFamily) {
        addDeliveryPassItem(productFamily);
        return Unit.INSTANCE;
    }

    /**
     * Unit-returning dismiss handler; it closes the sheet only while a view is attached.
     */
    public final Unit onDeliveryPassDismissed() {
        if (view != null) {
            view.hideDeliveryPassSheet();
        }
        return Unit.INSTANCE;
    }

    /**
     * Hides the wait view and sends an empty list with no handlers, so the hidden section has
     * nothing to select or dismiss.
     */
    public final void showEmptyDeliveryPass(V targetView) {
        targetView.hideWaitView();
        // 8 hides the delivery pass section
        targetView.showDeliveryPassAdvertisement(8, Collections.emptyList(), null, null);
    }

    /**
     * Asks for the cart status of the chosen pass family and product at quantity 1. The result
     * goes to handleDeliveryPassCartResult and errors go to onCartError, and the subscription is
     * held in viewDisposables.
     */
    @Override
    public void addDeliveryPassItem(DeliveryPassProductFamily productFamily) {
        if (view == null) {
            return;
        }
        view.getViewContext();
        final int chosenFamilyId = productFamily.getProductFamilyId();
        final int chosenProductId = productFamily.getProductId();
        view.showProgress();
        Disposable d = interactor.loadCartStatus(chosenFamilyId, chosenProductId, 1)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::handleDeliveryPassCartResult, this::onCartError);
        viewDisposables.add(d);
    }

    /**
     * Premium and engagement settings are applied only when the result carries operation info.
     */
    private void onOperationLoaded(GetOperationResult getOperationResult) throws Exception {
        if (getOperationResult.getOperationInfo() != null) {
            showPremium(getOperationResult.getOperationInfo().getPremium());
            showEngagementReassurance(getOperationResult.getOperationInfo().getSettings());
        }
    }

    /**
     * Picks the current product and sets the add, queue, quantity and unavailable states from its
     * stock. Nothing changes unless the view offers a selection or the family is single-product.
     */
    public void updateProductSelection(ProductFamily productFamily) {
        if (view == null || productFamily == null || productConfig == null) {
            return;
        }

        if (productConfig.isVbiExtern()) {
            view.setExternalOfferText();
        }

        if (view.hasProductSelection() || isSingleProduct(productFamily)) {
            final Product selectedProduct;
            // With a model spinner and several products the view's index is used, and -1 means
            // none; a one-product family uses its only product; any other case leaves no product
            // and skips the button updates.
            if (view.hasModelSpinner() && CollectionUtils.lengthOf(productFamily.products) > 1) {
                int currentProductIndex = view.getModelPosition();
                if (currentProductIndex != -1) {
                    selectedProduct = productFamily.products[currentProductIndex];
                } else {
                    selectedProduct = null;
                }
            } else if (CollectionUtils.lengthOf(productFamily.products) == 1) {
                selectedProduct = productFamily.products[0];
            } else {
                selectedProduct = null;
            }
            if (selectedProduct != null) {
                view.hideUnavailable();
                view.updateAddButton(true);
                updateMaxInCartButton(selectedProduct);
                // Quantity is enabled from the family's stock status, and then the stock branches
                // below may override the add button.
                view.setQuantityEnabled(productFamily.stockStatus);

                // Out of stock but with units in the cart and queue stock active: a product
                // already held by ProductIdTracker gets a disabled add button, any other product
                // gets the queue button.
                if (selectedProduct.stock == 0 && selectedProduct.stockInCart > 0 && productConfig.isQueueStockActive()) {
                    if (ProductIdTracker.getInstance().contains(selectedProduct.id)) {
                        view.updateAddButton(false);
                    } else {
                        view.showAddToQueueButton();
                    }
                } else if (selectedProduct.stock == 0 && (selectedProduct.stockInCart == 0 || !productConfig.isQueueStockActive())) {
                    if (isSingleProduct(productFamily)) {
                        view.disableValidateButton();
                        view.showQuantitySpinner();
                    } else {
                        view.showUnavailable();
                        view.disableQuantity();
                    }
                } else {
                    view.hideUnavailable();
                }
            }
        }
    }

    /**
     * Returns false only when a picked size has zero stock while queue stock is active, and true
     * in every other case.
     */
    public boolean refreshQuantityOptions() {
        if (view != null && selectedFamily != null && productConfig != null) {
            Product product;
            if (view.hasModelSpinner()) {
                int position = view.getModelPosition();
                // An index of -1 means no size is picked yet, so the quantity selector stays
                // disabled.
                if (position == -1) {
                    view.disableQuantity();
                    return true;
                }
                // The view's index must be within the family's products array.
                int stock = selectedFamily.products[position].stock;
                if (productConfig.isQueueStockActive() && stock == 0) {
                    return false;
                }
                product = selectedFamily.products[position];
            } else if (isSingleProduct(selectedFamily)) {
                product = selectedFamily.products[0];
            } else {
                product = null;
            }
            // A product allowing more than one unit triggers a stock lookup whose result, together
            // with the maxInCart cap, rebuilds the quantity list in showStockForQuantity. Quantity
            // is enabled at once with status 1 while the lookup runs. This subscription goes to
            // the base class's disposables, not viewDisposables.
            if (product != null) {
                int maxInCart = product.maxInCart;
                if (maxInCart > 1) {
                    disposables.add(interactor.getStockByProduct(product.id)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(result -> onStockByProductLoaded(maxInCart, result), this::handleStockError));
                    view.setQuantityEnabled(1);
                    return true;
                }
            }
            // A product with a maxInCart of 1 or less, or no product at all, leaves quantity
            // disabled.
            view.disableQuantity();
        }
        return true;
    }

    /**
     * One product or fewer disables the model spinner, and an external offer also hides it;
     * several products enable it.
     */
    public final void updateSingleProductView(ProductFamily productFamily) {
        if (view != null && productFamily != null && productConfig != null) {
            int selectedIndex = view.getModelPosition();
            if (CollectionUtils.lengthOf(productFamily.products) <= 1) {
                view.disableModelSpinner();
                if (productConfig.isVbiExtern()) {
                    view.hideModelSpinner();
                }
            } else {
                view.enableModelSpinner();
            }
            // A picked product with zero stock disables validation, sets quantity from maxInCart
            // and returns before the family's stock status is applied to the quantity.
            if (selectedIndex != -1) {
                Product product = productFamily.products[selectedIndex];
                if (product.stock == 0) {
                    view.disableValidateButton();
                    updateMaxInCartButton(product);
                    return;
                }
            }
            view.setQuantityEnabled(productFamily.stockStatus);
        }
    }

    /**
     * Example: maxInCart 3 enables quantity with status 1; maxInCart 1 or 0 disables it.
     */
    public final void updateMaxInCartButton(final Product selectedProduct) {
        if (view != null) {
            if (selectedProduct.maxInCart > 1) {
                view.setQuantityEnabled(1);
            } else {
                view.disableQuantity();
            }
        }
    }

    /**
     * Status 1 shows the normal action buttons. For any other status: if ProductIdTracker holds
     * every product, the add button is disabled. Otherwise, a status 2 on the selected family with
     * queue stock active shows the queue button, unless the family id is tracked. In the remaining
     * cases the family is shown as sold out.
     */
    public final void updateStockButtons(ProductFamily productFamily) {
        if (view != null && selectedFamily != null && productConfig != null) {
            if (productFamily.stockStatus != 1) {
                if (ProductIdTracker.getInstance().containsAll(productFamily.products)) {
                    view.updateAddButton(false);
                } else if (selectedFamily.stockStatus == 2 && productConfig.isQueueStockActive()) {
                    if (ProductIdTracker.getInstance().contains(selectedFamily.id)) {
                        view.updateAddButton(false);
                    } else {
                        view.showAddToQueueButton();
                    }
                } else {
                    view.showSoldOut(productFamily);
                }
            } else {
                view.updateActionButtons(isSingleProduct(productFamily));
            }
        }
    }

    /**
     * The one-page layout skips model selection entirely.
     */
    public final void selectFirstAvailableProduct(ProductFamily productFamily) {
        if (view == null || productFamily == null || productConfig == null) {
            return;
        }

        if (view.isOnePageProduct()) {
            return;
        }

        boolean forYou = productConfig.isQueueStockActive();
        view.setModelOptions(productFamily, forYou);

        // Picks the first product with stock, or with queue stock active the first with exactly
        // zero stock as well. Example: stocks [0, 0, 5] with queue off selects index 2; with queue
        // on it selects index 0. If no product matches, no model is selected.
        for (int i = 0; i < productFamily.products.length; i++) {
            Product product = productFamily.products[i];
            if (product.stock > 0 || (product.stock == 0 && forYou)) {
                view.selectModel(i);
                updateMaxInCartButton(product);
                setSelectedProduct(product);
                break;
            }
        }
        // The spinner is shown for several products or when queue stock is active; otherwise it is
        // hidden and the single product's name is written as text.
        if (CollectionUtils.lengthOf(productFamily.products) > 1 || forYou) {
            view.showModelSpinner();
        } else {
            view.hideModelSpinner();
            if (!CollectionUtils.isEmptyArray(productFamily.products)) {
                view.setModelText(productFamily.products[0].name);
            }
        }
        // The spinner listener is attached only after the options and selection are set.
        view.setModelSpinnerListener();
    }

    /**
     * Shows the reopen-order dialog with the items returned by the legacy cart, along with the
     * chosen product, quantity, family and config.
     */
    private void onCartItemsReady(Product selectedProduct, int quantity, List items) throws Exception {
        view.showReopenOrderDialog(items, selectedProduct, quantity, selectedFamily, productConfig);
    }

    /**
     * Only the new-cart and legacy-cart result types are handled; any other subtype is ignored.
     */
    public final void handleAddToCartResult(AddToCartResult result, Product product, int quantity) {
        if (result instanceof AddToCartResult.NewCartResult) {
            handleNewCart(((AddToCartResult.NewCartResult) result).getCartData());
        } else if (result instanceof AddToCartResult.LegacyCartResult) {
            handleLegacyCart(((AddToCartResult.LegacyCartResult) result).getAddProductToCartResult(), product, quantity);
        }
    }

    /**
     * Result code 17 opens the add-to-queue dialog; any other non-success result shows a dialog
     * built from its message key.
     */
    private void onAddToCartResult(Product selectedProduct, int qty, CartOperationResult.OtherNonSuccessResult result) throws Exception {
        if (result.getResultCode() == 17) {
            view.showAddToQueueDialog(productConfig, selectedFamily, selectedProduct, qty);
        } else {
            final KeyedMessageDialog dialog = new KeyedMessageDialog(getViewContext(), result.getMessageKey());
            dialog.show();
        }
    }

    /**
     * Needs a view with a quantity spinner and exactly one product. Example: a one-product family
     * on a view without a quantity spinner gives false.
     */
    public final boolean isSingleProduct(ProductFamily productFamily) {
        return view != null
            && view.hasQuantitySpinner()
            && productFamily != null
            && CollectionUtils.lengthOf(productFamily.products) == 1;
    }

    /**
     * The list is built before the one-page check, but in the one-page layout nothing is shown.
     */
    public final void showQuantitySelector(ProductFamily productFamily) {
        if (view != null && productFamily != null && productConfig != null) {
            List<Integer> quantities = new ArrayList<>();
            if (view.isOnePageProduct()) {
                return;
            }
            view.setQuantityEnabled(productFamily.stockStatus);
            // A family that is not at status 1, with queue stock off, gets a disabled quantity and
            // a visible spinner and no options.
            if (productFamily.stockStatus != 1 && !productConfig.isQueueStockActive()) {
                if (view.isQuantitySelectorEnabled()) {
                    view.disableQuantity();
                }
                view.showQuantitySpinner();
                return;
            }
            // Otherwise the options are just [1]; the wider list is set by showAvailableSizes
            // after a stock lookup.
            quantities.add(1);
            view.setQuantityOptions(quantities);
        }
    }

    public final boolean hasRetailPriceTooltip(ProductFamily productFamily) {
        return productFamily != null && productFamily.retailPriceTooltip != null;
    }

    /**
     * Delivery info is bound only for a selected family that isAvailable accepts.
     */
    public final void showActiveCartState() {
        if (view == null || productConfig == null) {
            return;
        }
        if (selectedFamily != null && isAvailable(selectedFamily)) {
            view.bindDelivery(productConfig.getDeliveryInfo());
        }
    }

    public final void showAvailableSizes(List<Integer> quantities) {
        if (view != null) {
            // the stock asked on the finger's lift: the list takes its quantities and opens on them
            view.updateQuantityOptions(quantities);
        }
    }

    /**
     * The stock mapper builds the options from the stock result, capped by the given quantity,
     * which refreshQuantityOptions passes in as maxInCart.
     */
    public final void showStockForQuantity(GetStockByProductResult stockByProductResult, int quantity) {
        List<Integer> sizes = stockMapper.quantityOptions(stockByProductResult, quantity);
        showAvailableSizes(sizes);
    }

    /**
     * The shared WaitDialog is hidden first; the error handler then gets the view context, which
     * is null once the view is detached.
     */
    public final void handleStockError(Throwable throwable) {
        WaitDialog.hide();
        errorHandler.handleError(getViewContext(), throwable);
    }

    /**
     * France only: a product with a positive eco-contribution amount shows it; a null product or
     * an amount of 0 hides it.
     */
    public final void showEcoContribution(Product product) {
        if (view != null) {
            if (LocaleManager.getManager().getCurrentLocale() == Locales.FRANCE) {
                if (product != null && product.ecoContributionAmount > 0) {
                    view.showEcoPart(product);
                } else {
                    view.hideEcoPart();
                }
            }
        }
    }

    /**
     * France only: the eco-tax text needs both the DEEE flag on the config and a positive family
     * amount.
     */
    public final void showEcoTax(ProductFamily productFamily) {
        if (view != null && productConfig != null) {
            if (LocaleManager.getManager().getCurrentLocale() == Locales.FRANCE) {
                if (productConfig.isDEEE() && productFamily.ecoTaxAmount > 0) {
                    view.setEcoTaxText(productFamily);
                } else {
                    view.hideContributionEnv();
                }
            }
        }
    }

    /**
     * The discount percent comes from both prices and then drives layout B through
     * showInStockState and every other layout through showStockStatus.
     */
    public final void showPriceStatus(float ecommercePrice, float retailPrice) {
        int discount = PriceFormatUtils.calculateDiscountPercentFloat(ecommercePrice, retailPrice);
        if (deviceConfig.isLayoutB()) {
            showInStockState(retailPrice, discount);
        } else {
            showStockStatus(retailPrice, discount);
        }
    }

    /**
     * Layout A with the price not hidden hides the retail price. Layout A with the price hidden
     * shows the retail price, its label and tooltip icon. Other layouts hide the retail price and
     * show the other prices.
     */
    public final void showStockStatus(float retailPrice, int discount) {
        if (deviceConfig.isLayoutA() && !deviceConfig.isPriceHidden()) {
            view.hideRetailPrice();
        } else {
            if (deviceConfig.isLayoutA()) {
                view.setRetailPrice(retailPrice, null);
                view.showRetailPriceLabel();
                view.revealOtherPrices();
                showRetailPriceTooltip();
            } else {
                view.hideRetailPrice();
                view.hideRetailPriceLabel();
                view.showOtherPrices();
                view.hideCrossPriceIcon();
            }
        }
        // The discount rate is shown only when the device config accepts this discount value.
        if (deviceConfig.showPrice(discount)) {
            view.setDiscountRate(discount);
        } else {
            view.hideDiscountRate();
        }
    }

    /**
     * Layout B shows the retail price, discount, label and tooltip icon together, or hides them
     * all, based on whether the device config accepts the discount.
     */
    public final void showInStockState(float retailPrice, int discount) {
        if (deviceConfig.showPrice(discount)) {
            view.setRetailPrice(retailPrice, null);
            view.setDiscountRate(discount);
            view.showRetailPriceLabel();
            view.revealOtherPrices();
            showRetailPriceTooltip();
        } else {
            view.hideRetailPrice();
            view.hideDiscountRate();
            view.hideRetailPriceLabel();
            view.showOtherPrices();
            view.hideCrossPriceIcon();
        }
    }

    /**
     * Only ever shows the icon; callers that need it hidden call hideCrossPriceIcon themselves.
     */
    public final void showRetailPriceTooltip() {
        if (view != null && hasRetailPriceTooltip(selectedFamily)) {
            view.showCrossPriceIcon();
        }
    }

    /**
     * An eligible config always sets the discount rate. Country codes 2 and 7 show only the rate,
     * and every other country also shows the retail price with a "*" marker. An ineligible or
     * missing config hides the rate.
     */
    public final void showDiscount(float ecommerce, float retailPrice) {
        if (view != null && productConfig != null && productConfig.isEligibleDiscountPrice()) {
            int discountPercent = PriceFormatUtils.calculateDiscountPercentFloat(ecommerce, retailPrice);
            int countryId = LocaleManager.getManager().getCurrentCode();
            if (countryId == 2 || countryId == 7) {
                view.setDiscountRate(discountPercent);
            } else {
                view.setRetailPrice(retailPrice, "*");
                view.setDiscountRate(discountPercent);
            }
        } else {
            view.hideDiscountRate();
        }
    }

    /**
     * Example: spinner index 2 with no quantity row chosen tracks and adds products[2] at
     * defaultQuantity.
     */
    @Override
    public void onAddToCartClicked() {
        if (view == null || selectedFamily == null) {
            return;
        }
        final int selectedQty = view.getQuantityPosition();
        Product selectedProduct = null;
        if (view.hasModelSpinner()) {
            // Spinner index 2 with no quantity row chosen (-1) falls to defaultQuantity below.
            int position = view.getModelPosition();
            // With a size picker the current index is used directly. An index of -1 means no size
            // is chosen, so the size selector is highlighted to prompt a choice.
            if (position == -1) {
                view.showModelSpinner();
                return;
            }
            selectedProduct = selectedFamily.products[position];
        } else if (isSingleProduct(selectedFamily)) {
            selectedProduct = selectedFamily.products[0];
            if (selectedQty == -1) {
                view.showQuantitySpinner();
            } else {
                addToCart(selectedFamily, selectedProduct, view.getQuantityAt(selectedQty));
            }
            return;
        }

        // A multi-product family without a model spinner reaches here with no product, so nothing
        // is added.
        if (selectedProduct != null) {
            final int cartQty = selectedQty != -1 ? view.getQuantityAt(selectedQty) : defaultQuantity;
            trackAddToCart(selectedProduct, cartQty);
            addToCart(selectedFamily, selectedProduct, cartQty);
        }
    }

    /**
     * A price of exactly 0 switches to the out-of-stock display; any other price shows the price
     * layout.
     */
    public final void updateStockVisibility(final float ecommercePrice) {
        if (view != null) {
            if (ecommercePrice == 0.0f) {
                showOutOfStock();
            } else {
                view.showPriceLayout();
            }
        }
    }

    /**
     * When the config hides prices the price layout is shown; otherwise the price itself is
     * hidden.
     */
    public final void showOutOfStock() {
        if (view != null) {
            if (deviceConfig.isPriceHidden()) {
                view.showPriceLayout();
            } else {
                view.hidePrice();
            }
        }
    }

    /**
     * Unit adapter so handleCartStatus can be the right branch of Either.fold.
     */
    private Unit onCartStatus(CartStatus cartStatus) {
        handleCartStatus(cartStatus);
        return Unit.INSTANCE;
    }

    /**
     * Unit adapter so handleCartException can be the left branch of Either.fold.
     */
    private Unit onCartException(CartException cartException) {
        handleCartException(cartException);
        return Unit.INSTANCE;
    }

    /**
     * The exception is logged even when no view is attached; feedback is shown only to a live
     * view.
     */
    public final void handleCartException(CartException cartException) {
        Timber.e(cartException);
        if (view != null) {
            view.showCartFeedback(cartException);
        }
    }

    /**
     * Only an active cart is acted on: its result is shown and the timer starts from its
     * expiration countdown. Other statuses are ignored.
     */
    public final void handleCartStatus(CartStatus cartStatus) {
        if (view == null) {
            return;
        }
        if (cartStatus instanceof CartStatus.ActiveCart) {
            CartStatus.ActiveCart activeCart = (CartStatus.ActiveCart) cartStatus;
            view.handleCartResult(activeCart);
            view.startCartTimer(activeCart.getExpirationCountDown());
        }
    }

    /**
     * Both wait indicators are hidden before the fold, so they close whichever side the result
     * holds.
     */
    public final void handleNewCart(Either<CartException, CartStatus> either) {
        if (view == null) {
            return;
        }
        WaitDialog.hide();
        view.hideWaitView();
        either.fold(this::onCartException, this::onCartStatus);
    }

    /**
     * Handles two legacy outcomes: reopen-order goes to onCartItemsReady and other non-success
     * results go to onAddToCartResult.
     */
    public final void handleLegacyCart(CartOperationResult cartOperationResult, Product product, int quantity) {
        if (view == null) {
            return;
        }

        WaitDialog.hide();
        view.hideWaitView();

        new AddProductResultHandler()
            .setOnReopenOrder(productList -> onCartItemsReady(product, quantity, productList))
            .setOnOtherNonSuccessResult(result -> onAddToCartResult(product, quantity, result))
            .dispatchResult(cartOperationResult);
    }

    /**
     * Opens the multi-payment dialog for selectedProduct, which setProductFamily or
     * setSelectedProduct must have set.
     */
    @Override
    public void showProductDetails() {
        if (view == null || selectedProduct == null || productConfig == null) {
            return;
        }

        view.showMultiPaymentDialog(selectedProduct, productConfig);
    }

    /**
     * Reads only the first product's designation, so the family must hold at least one product.
     */
    public final void showDesignation(ProductFamily productFamily) {
        if (view != null) {
            if (!TextUtils.isEmpty(productFamily.products[0].designation)) {
                view.setProductName(productFamily);
            } else {
                view.hideProductName();
            }
        }
    }

    /**
     * Shows a small progress indicator once the view is loaded, or the full wait view before that.
     */
    public void loadStock(boolean refreshStock) {
        if (view == null || selectedFamily == null) {
            return;
        }
        // On success with a map, the returned family is applied through updateFamilyState before
        // the wait view is hidden.
        GetStockByProductFamilyCallbacks inventoryCallback = new GetStockByProductFamilyCallbacks(getViewContext(), selectedFamily) {
            @Override
            public void onRequestError() {
                view.hideWaitView();
            }

            @Override
            public void onRequestSuccess(HashMap<Integer, Inventory> inventoryHashMap, ProductFamily productFamily) {
                if (inventoryHashMap != null) {
                    if (productFamily != null) {
                        updateFamilyState(productFamily, refreshStock);
                    }
                    view.hideWaitView();
                }
            }
        };
        if (view.isLoaded()) {
            view.showProgress();
        } else {
            view.showWaitView();
        }
        interactor.loadStockByFamily(selectedFamily, inventoryCallback);
    }

    /**
     * Inserts each family through the transaction's wrapper, so every row is written in the same
     * transaction.
     */
    public static void saveDeliveryPassFamilies(List<DeliveryPassProductFamily> allProductFamily, DatabaseWrapper wrapper) {
        for (DeliveryPassProductFamily productFamily : allProductFamily) {
            productFamily.insert(wrapper);
        }
    }

    /**
     * Example: three families are converted, both cache tables are emptied at once, the three rows
     * are written in an async transaction, and the three are shown. The cache is rewritten even
     * when the view is already gone.
     */
    public final Unit onDeliveryPassLoaded(GetOnePageProductsResult onePageProductsResult) {
        List<DeliveryPassProductFamily> allProductFamily = DeliveryPassProductFamily.from(onePageProductsResult.datas);
        Delete.table(DeliveryPassProductFamily.class);
        Delete.table(DeliveryPassImageUrl.class);
        FlowManager.getDatabase(AppDatabase.class)
            .beginTransactionAsync(wrapper -> saveDeliveryPassFamilies(allProductFamily, wrapper))
            .execute();
        if (view == null) {
            return Unit.INSTANCE;
        }
        // An empty result hides the section.
        if (CollectionUtils.isEmptyList(allProductFamily)) {
            view.hideWaitView();
            showEmptyDeliveryPass(view);
            return Unit.INSTANCE;
        }
        showDeliveryPassList(view, allProductFamily);
        return Unit.INSTANCE;
    }

    /**
     * Any load failure just hides the section; no error is shown.
     */
    public final Unit onDeliveryPassError() {
        if (view != null) {
            showEmptyDeliveryPass(view);
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the product-added outcome is handled, and it closes the delivery-pass sheet.
     */
    public final void handleDeliveryPassCartResult(CartOperationResult cartOperationResult) {
        if (view == null) {
            return;
        }
        view.hideWaitView();
        new AddProductResultHandler()
            .setOnProductAdded(cartDetail -> onCartUpdated(cartDetail))
            .dispatchResult(cartOperationResult);
    }

    /**
     * Shows the given active cart without starting the timer that handleCartStatus starts.
     */
    @Override
    public void showActiveCart(CartStatus.ActiveCart activeCart) {
        if (view != null) {
            view.handleCartResult(activeCart);
        }
    }

    /**
     * Adapter for the stock subscription; the quantity is the maxInCart captured in
     * refreshQuantityOptions.
     */
    private void onStockByProductLoaded(int quantity, GetStockByProductResult result) throws Exception {
        showStockForQuantity(result, quantity);
    }

    /**
     * Adapter that reorders arguments for handleAddToCartResult.
     */
    private void onAddToCartResultReceived(Product product, int quantity, AddToCartResult result) throws Exception {
        handleAddToCartResult(result, product, quantity);
    }

    /**
     * Null while no view is attached, which error handlers and dialogs receive as is.
     */
    public Context getViewContext() {
        return view != null ? view.getViewContext() : null;
    }

    /**
     * Static and Unit-returning so it fits as the error listener of the error handler.
     */
    public static Unit logError(Throwable throwable) {
        Timber.e(throwable);
        return Unit.INSTANCE;
    }

    /**
     * The shared WaitDialog is always hidden. With no view the error is only logged; otherwise the
     * wait view closes and the error handler runs with logError as its listener.
     */
    public final void onCartError(Throwable throwable) {
        WaitDialog.hide();
        if (view == null) {
            Timber.e(throwable);
            return;
        }
        view.hideWaitView();
        errorHandler.withErrorListener(ProductDetailPresenter::logError).handleError(getViewContext(), throwable);
    }

    /**
     * Later steps can change what earlier ones set, since showDiscount and showPriceStatus also
     * set or hide the retail price and discount rate.
     */
    @Override
    public void showPrices(float ecommercePrice, float retailPrice) {
        if (view != null) {
            view.setPriceText(ecommercePrice);
            updateStockVisibility(ecommercePrice);
            showStockLevel(ecommercePrice, retailPrice);
            showDiscount(ecommercePrice, retailPrice);
            showPriceStatus(ecommercePrice, retailPrice);
        }
    }

    /**
     * Example: retail 30 over ecommerce 20 shows the struck retail price; retail 0, or retail 20
     * against ecommerce 20, hides it and the icon.
     */
    public final void showStockLevel(float ecommercePrice, float retailPrice) {
        if (view != null) {
            if (retailPrice == 0.0f || retailPrice <= ecommercePrice) {
                view.hideRetailPrice();
                view.hideCrossPriceIcon();
            } else {
                view.setRetailPrice(retailPrice, null);
                showRetailPriceTooltip();
            }
        }
    }

    /**
     * A quantity price type of 0 or a price of 0 or less hides the quantity prices. Example:
     * quantity price 10 with retail 12 shows the retail price, while retail 10 or 0 hides it.
     */
    @Override
    public void showQuantityPrice(int quantityPriceType, float quantityPrice, float quantityRetailPrice) {
        if (view != null) {
            if (quantityPriceType == 0 || quantityPrice <= 0) {
                view.hideOtherPrices();
            } else {
                view.setPriceLabels(quantityPriceType);
                view.setOtherPrices(quantityPrice, quantityRetailPrice);
                if (quantityRetailPrice <= 0 || quantityRetailPrice <= quantityPrice) {
                    view.hideOtherRetailPrice();
                } else {
                    view.showOtherRetailPrice();
                }
            }
        }
    }

    /**
     * The popover gets the tooltip description and whether a modal exists.
     */
    @Override
    public void showRetailTooltip() {
        if (view != null && hasRetailPriceTooltip(selectedFamily)) {
            RetailPriceTooltip tooltip = selectedFamily.retailPriceTooltip;
            if (tooltip != null) {
                view.showCrossPricePopover(tooltip.getDescription(), tooltip.getModal() != null);
            }
        }
    }

    /**
     * Opens the modal only when the selected family's tooltip carries one, passing its title, link
     * and back label.
     */
    @Override
    public void showCrossPriceModal() {
        if (view != null && hasRetailPriceTooltip(selectedFamily)) {
            Modal modal = selectedFamily.retailPriceTooltip.getModal();
            if (modal != null) {
                view.showCrossPriceModal(
                    new CrossPriceModalContent(
                        modal.getTitle(), modal.getLink(), modal.getBackLabel()
                    )
                );
            }
        }
    }

    /**
     * The product is stored even without a view. With a view it must be non-null, since its
     * prices, payment info and eco contribution are read right away.
     */
    @Override
    public void setSelectedProduct(Product product) {
        this.selectedProduct = product;
        if (view != null) {
            showPrices(product.price, product.retailPrice);
            showQuantityPrice(product.qtPriceType, product.qtPrice, product.qtRetailPrice);
            view.bindMultiPayment(product);
            showEcoContribution(product);
        }
    }

    /**
     * Uses the current config and family, both of which may still be null here.
     */
    public void trackProductPickerOpened() {
        tracker.trackStartAddToCart(productConfig, selectedFamily);
    }

    /**
     * A null index falls back to the single product; an index of -1 selects nothing.
     */
    @Override
    public void addSelectedProduct(Integer selectedProductIndex, int position, int quantity) {
        if (view != null && selectedFamily != null && productConfig != null) {
            Product selectedProduct = null;
            if (selectedProductIndex != null) {
                if (selectedProductIndex != -1) {
                    selectedProduct = selectedFamily.products[selectedProductIndex];
                }
            } else if (isSingleProduct(selectedFamily)) {
                selectedProduct = selectedFamily.products[0];
            }
            // The queue dialog opens only when a position other than -1 is given and a product was
            // found.
            if (position != -1 && selectedProduct != null) {
                view.showAddToQueueDialog(
                    productConfig,
                    selectedFamily,
                    selectedProduct,
                    quantity
                );
            }
        }
    }

    /**
     * Operation category 4 sets the validate button; any other category, or a missing config, sets
     * the add-to-cart button.
     */
    @Override
    public void onInfoClicked() {
        if (view != null) {
            if (productConfig != null && productConfig.getOperationCategory() == 4) {
                view.setValidateButton();
            } else {
                view.setupAddToCartButton();
            }
        }
    }

}
