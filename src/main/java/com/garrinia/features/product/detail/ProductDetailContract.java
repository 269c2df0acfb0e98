/*
 * Declares the roles of the product detail screen as four nested interfaces. The view exposes
 * widget setters, visibility toggles and queries, and the presenter reacts to user and lifecycle
 * events. The Interactor loads stock, cross-sell, cart and one-page data, with
 * ProductDetailInteractor as its implementation here, and AnalyticsInteractor records tracking
 * events for a sale and family. Several calls take Kotlin Function0/Function1 callbacks, which
 * Java callers must implement by returning Unit.INSTANCE.
 */
package com.garrinia.features.product.detail;

import android.content.Context;

import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.legacycart.abstraction.CartOperationResult;
import com.dornero.legacycart.abstraction.LegacyCartItem;
import com.dornero.orderpipe.abstraction.dto.CartStatus;
import com.garrinia.features.operation.model.Premium;
import com.garrinia.features.product.base.crossprice.CrossPriceModalContent;
import com.garrinia.features.product.base.model.ProductDeliveryData;
import com.garrinia.features.product.base.model.ProductDetailData;
import com.garrinia.model.ArianeInfo;
import com.garrinia.model.deliverypass.DeliveryPassProductFamily;
import com.garrinia.ws.callbacks.product.GetCrossSellProductFamilyCallBacks;
import com.garrinia.ws.callbacks.product.GetStockByProductFamilyCallbacks;
import com.garrinia.ws.model.Product;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.result.catalog.GetOnePageProductsResult;
import com.garrinia.ws.result.product.GetStockByProductResult;
import com.garrinia.ws.volley.Requestable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ProductDetailContract {

    /**
     * Contract between the view (Activity or Fragment) and the Presenter.
     */
    interface View {

        /**
         * The view methods take plain display values or model objects and return only simple state
         * such as booleans, indexes and counts.
         */
        void showProgress();

        void setPriceText(float price);

        void setupAddToCartButton();

        void setupPictures(ProductFamily family, ProductDetailData productDetail);

        void enableValidateButton();

        boolean isOnePageProduct();

        void updateActionButtons(boolean multiplePriceActivated);

        void disableValidateButton();

        void bindButtonListeners();

        void bindStatementListeners();

        void setModelText(String modelName);

        /**
         * Receives the cart items together with the product, quantity, family and sale, so the
         * dialog has everything it needs to repeat the add without asking the presenter.
         */
        void showReopenOrderDialog(List<LegacyCartItem> items, Product product, int quantity,
                                   ProductFamily productFamily, ProductDetailData detailData);

        void disableModelSpinner();

        void showMultiPaymentDialog(Product product, ProductDetailData detail);

        void hideEcoPart();

        void showValidateButton();

        boolean isSizeInfoVisible();

        boolean hasModelSpinner();

        void hideValidateButton();

        boolean hasWaitView();

        void hideCrossPriceIcon();

        void hideProductName();

        void showQuantityPlaceholder();

        void setWarningVisible(boolean visible);

        void setPriceLabels(int bottleCount);

        boolean isWideLayout();

        void setProductName(ProductFamily productFamilyDetail);

        void hideCopiePriveePrice();

        /**
         * titleRes is an Android resource id; onEventually takes no argument, and
         * onSelectedProduct receives the DeliveryPassProductFamily chosen from the given list.
         */
        void showDeliveryPassAdvertisement(int titleRes, List<DeliveryPassProductFamily> pendingDpProductFamiliesList, Function0<Unit> onEventually, Function1<DeliveryPassProductFamily, Unit> onSelectedProduct);

        void bindSizeInfos(ProductDetailData detail);

        int getModelPosition();

        void bindWineQuote(ProductFamily family);

        void setEngagementVisible(boolean visible);

        void openModelSelection(ProductFamily productDetail, ProductDetailData productSimplified);

        void showEcoPart(Product product);

        void setModelName(String modelName);

        void hideContributionEnv();

        void hideOtherPrices();

        void showPriceLayout();

        void showAddToQueueDialog(ProductDetailData detail, ProductFamily family, Product product, int quantity);

        void hidePriceLayout();

        void updateQuantityOptions(List<Integer> newQuantities);

        void showPremium(Premium premium);

        void setPremium(Premium premium);

        void disableQuantity();

        int getQuantityCount();

        void hideWaitView();

        void hideRetailPrice();

        void setDiscountRate(int discountRate);

        void hideRetailPriceLabel();

        void setModelOptions(ProductFamily productFamily, boolean isRosedealOverquota);

        void hidePriceFrom();

        void selectQuantity(int quantity);

        void showDeliveryPassSheet();

        void hideDeliveryPassSheet();

        /**
         * Takes a long duration rather than a date.
         */
        void startCartTimer(long remindingTime);

        void showOtherPrices();

        /**
         * Both prices are floats, like every price value in this contract.
         */
        void setOtherPrices(float previousOtherPrice,
                            float previousOtherPriceValue);

        void showPriceFrom();

        void updateAddButton(boolean multiplePriceActivated);

        void setEatMoveWarning(ProductFamily family);

        void setQuantityEnabled(int minQuantity);
        boolean isQuantitySelectorEnabled();

        boolean isSelectorHidden();

        boolean hasProductSelection();

        void setAvailable(boolean available);

        boolean isLoaded();

        void showModelSpinner();

        void hide();

        void showCrossPriceIcon();

        void hideModelName();

        void setExternalOfferText();

        void hideDiscountRate();

        void hideEatMoveWarning();

        /**
         * Returns a Context so callers can reach Android resources through the view without
         * holding an Activity reference.
         */
        Context getViewContext();

        void addShadowScrollListener(boolean multiplePriceActivated);

        void addNavArrowListener();

        void setModelSpinnerListener();

        void setAddButtonText();

        int getModelCount();

        /**
         * Takes the active-cart state from the order pipe, while failed adds go to
         * showCartFeedback as a CartException.
         */
        void handleCartResult(CartStatus.ActiveCart cartResult);

        void hideUnavailable();

        void showCrossPricePopover(String url, boolean br);

        void bindMultiPayment(Product product);

        void showCopiePriveePrice(float copiePriveePrice);

        void hideModelSpinner();

        void setQuantityOptions(List<Integer> quantities);

        void showModelPlaceholder();

        void showCartFeedback(CartException e);

        void showAddToQueueButton();

        void bindDelivery(ProductDeliveryData productDeliveryData);

        void setUnavailableState();

        void setEcoTaxText(ProductFamily family);

        void hideQuantitySpinner();

        void revealOtherPrices();

        void resetDatasheetLayout();

        /**
         * Same signature as ProductDetailActivity.onCallbackAction, which replaces "{0}" in the
         * URL with the member id before the alert request.
         */
        void onCallbackAction(String url, int sellId);

        boolean isTabletLayout();

        void loadHeaderImage(String homeLogo);

        boolean hasQuantitySpinner();

        void clearAdapters();

        void showCrossPriceModal(CrossPriceModalContent crossPriceModalContent);

        void enableModelSpinner();

        void loadDatasheet(ProductFamily productFamily);

        void showOtherRetailPrice();

        /**
         * getQuantityAt takes a list index, while getQuantityPosition returns the selected index;
         * the quantity list itself comes from setQuantityOptions or updateQuantityOptions.
         */
        int getQuantityAt(int index);

        void setRetailPrice(float refPrice, String currencyCode);

        boolean hasCanonicalIcon();

        boolean isActivityMissing();

        void setValidateButton();

        int getQuantityPosition();

        boolean hasAddButton();

        void hideDatasheet();

        void hidePrice();

        void refreshPresenter();

        void showRetailPriceLabel();

        void hideOtherRetailPrice();

        void hideInsurance();

        void showWaitView();

        void showSoldOut(ProductFamily productFamily);
        void showUnavailable();

        void showQuantitySpinner();

        void selectModel(int index);

        void addQuantityOne();

        /**
         * Returns the Product at a model index; getModelCount gives the number of models and
         * getModelPosition the selected one.
         */
        Product getModelProduct(int index);

        void openReturnPolicy();

        void openEngagementPolicy();
    }

    /**
     * The presenter is in charge of the relation between the view states and the application logic.
     */
    interface Presenter {
        /**
         * The family and the sale config are set separately from onViewCreated, so a presenter can
         * receive data before or after the view exists.
         */
        void setProductFamily(ProductFamily productFamily);
        void refreshView();
        void updateFamilyState(ProductFamily product, boolean updateStocks);
        void setProductConfig(ProductDetailData config);
        void onViewCreated();
        void onBackClicked();
        void onVariantSelected(int position);
        void onItemChanged(int position);
        void showReadMore();
        /**
         * Returns a boolean, unlike the other void event handlers.
         */
        boolean flushTracking();
        void onViewStarted();
        void addDeliveryPassItem(DeliveryPassProductFamily productFamily);
        void onAddToCartClicked();
        void showProductDetails();
        void showActiveCart(CartStatus.ActiveCart activeCart);
        /**
         * Prices are floats; showQuantityPrice also takes an int that selects the kind of quantity
         * price.
         */
        void showPrices(float ecommercePrice, float retailPrice);
        void showQuantityPrice(int quantityPriceType, float quantityPrice, float quantityRetailPrice);
        void showRetailTooltip();
        void showCrossPriceModal();
        void setSelectedProduct(Product product);
        /**
         * selectedProductIndex is a boxed Integer and may be null, while position and quantity are
         * primitives.
         */
        void addSelectedProduct(Integer selectedProductIndex, int position, int quantity);
        void onInfoClicked();
    }

    interface Interactor {

        /**
         * The implementation reads family.id, so the family must not be null.
         */
        void loadStockByFamily(ProductFamily family, GetStockByProductFamilyCallbacks stockByProductFamilyCallBacks);

        void loadCrossSellFamilies(int familyId, GetCrossSellProductFamilyCallBacks crossSellProductFamilyCallBacks);

        /**
         * Returns an Rx Single; the implementation forwards the arguments to
         * CartRepository2.addProductWithQuantity as operationId, action, productId.
         */
        io.reactivex.Single<CartOperationResult> loadCartStatus(int action, int operationId, int productId);

        /**
         * The requester is passed explicitly and its request context drives the callback. The
         * implementation returns without invoking either callback when no delivery pass operation
         * is stored.
         */
        void loadOnePageProducts(Requestable requester,
                                 Function1<GetOnePageProductsResult, Unit> onResultAction,
                                 Function0<Unit> onErrorAction);

        /**
         * In ProductDetailInteractor this sets the stored Requestable to null, which the stock and
         * cross-sell loads then pass on.
         */
        void clearRequestable();

        io.reactivex.Single<GetStockByProductResult> getStockByProduct(int productId);
    }

    interface AnalyticsInteractor {
        /**
         * Each tracking call takes the sale; the WithUniverse variants add the ArianeInfo
         * navigation context.
         */
        void trackSimpleEvent(String eventName, ProductDetailData sale);

        void trackCreateBrandAlert(ProductDetailData sale);

        /**
         * The three booleans record whether cross products, the size guide and cross-sell were
         * shown, while the Lite variant records only whether the size guide was used.
         */
        void trackViewProductPage(ProductDetailData sale, ProductFamily familyDetail, ArianeInfo ariane, boolean crossProductDisplayed, boolean sizeGuideAvailable, boolean crossSellDisplayed);

        void trackCrossProductThumbnailClick(ProductDetailData sale, ProductFamily familyDetail, ArianeInfo ariane, int crossProductIndex);

        void trackOurCommitmentsView();

        void trackAddToCart(ProductDetailData sale, ProductFamily familyDetail, Product p, int inventory);

        void trackAddToCartWithUniverse(ProductDetailData sale, ProductFamily familyDetail, Product selectedProduct, ArianeInfo ariane, int inventory);

        void trackViewProductPageLite(ProductDetailData sale, ProductFamily familyDetail, boolean sizeGuideUsed);

        void trackReturnPolicyView();

        void trackReadMoreClick(ProductDetailData operation, ProductFamily productFamily);

        void trackStartAddToCart(ProductDetailData sale, ProductFamily familyDetail);

        void trackStartAddToCartWithUniverse(ProductDetailData sale, ProductFamily familyDetail, ArianeInfo ariane);
    }
}
