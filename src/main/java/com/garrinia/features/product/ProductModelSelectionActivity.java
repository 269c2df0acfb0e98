/*
 * Runs the screen where a user picks one model of a product family and a quantity, then adds it to
 * the cart, signs up for a stock queue or opens an external offer. createSelectionIntent puts the
 * family in ProductFamilyRepository and sends only its id; onCreate reads it back and closes the
 * screen if the detail or the family is missing. bindViews leads to bindProductFamily, then
 * setupModelList, then selectFirstAvailableModel and onModelSelected, which fills the prices, the
 * labels, the button and the quantity spinner. Tapping the spinner loads stock through
 * StockViewModel, and the result comes back through the LiveData observers from observeViewModel.
 * addToCart also sends its request through the view model, and its result reaches handlers that
 * hide the WaitDialog and usually finish with RESULT_OK. selectedProduct, selectedQuantity and
 * quantityAdapter are shared by these paths.
 */
package com.garrinia.features.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.cart.interaction.ui.CartErrorUiHandler;
import com.dornero.cart.interaction.ui.CartFrozenUiHandler;
import com.dornero.cart.interaction.ui.CartUiCoordinator;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.orderpipe.abstraction.dto.CartStatus;
import com.garrinia.R;
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus;
import com.garrinia.analytics.base.eventbus.events.CompleteClassicAddToCartEvent;
import com.garrinia.analytics.base.eventbus.events.CompleteFastAddToCartEvent;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.business.sales.SalesVisibilityChecker;
import com.garrinia.core.featureflags.FeatureFlagger;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.ViewModelExtensionsKt;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.datasource.MemberStore;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.datasource.ProductIdTracker;
import com.garrinia.features.base.BaseDialogFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.cart.AddProductToQueueData;
import com.garrinia.features.cart.AddProductToQueueDialogFragment;
import com.garrinia.features.cart.AddToCartController;
import com.garrinia.features.cart.ProductInformation;
import com.garrinia.features.cart.ReopenOrderDialogFragment;
import com.garrinia.features.cart.wrapper.AddToCartResult;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.crosssell.CrossSellAdapter;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.orders.DeliveryPassFeatureFlag;
import com.garrinia.features.product.adapter.ProductModelAdapter;
import com.garrinia.features.product.adapter.ProductModelViewHolder;
import com.garrinia.features.product.base.model.ProductDetailData;
import com.garrinia.features.product.detail.ProductDetailFactory;
import com.garrinia.features.product.detail.ProductDetailLink;
import com.garrinia.features.product.detail.ProductDetailNavigator;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.features.shared.spinner.TextSpinnerAdapter;
import com.garrinia.features.shared.webview.WebViewActivity;
import com.garrinia.locale.LocaleManager;
import com.garrinia.manager.abtesting.ABTestManager;
import com.garrinia.manager.UserSettings;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.ui.cart.CartTimer;
import com.garrinia.ui.widget.deliverypass.DeliveryPassTwixView;
import com.garrinia.utils.FragmentNavigationUtils;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.viewmodel.StockViewModel;
import com.garrinia.viewmodel.factory.ProviderViewModelFactory;
import com.garrinia.viewmodel.state.ProductViewState;
import com.garrinia.vpcore.theme.res.ThemeResourcesKt;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.callbacks.operation.GetAlertForOperationCallbacks;
import com.garrinia.ws.model.Product;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.result.product.GetStockByProductResult;
import com.garrinia.ws.service.CatalogService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Implements the model-selected, dialog-dismissed, reopen-order and cross-sell callbacks, so the
 * model adapter, dialogs and cross-sell views report back to this activity.
 */
public class ProductModelSelectionActivity extends ToolbarBaseActivity implements ProductModelViewHolder.OnModelSelectedListener, BaseDialogFragment.BaseDialogFragmentCallback, ReopenOrderDialogFragment.ReopenOrderDialogCallback, CrossSellAdapter.CrossSellListener {
/**
 * Keeps selectedQuantity in step with the spinner and enables the validate button only for a
 * positive quantity. setupModelList installs it after the first model is selected.
 */
public class QuantitySelectionListener implements AdapterView.OnItemSelectedListener {
    public QuantitySelectionListener() {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // An empty adapter means there is nothing to pick, so the button is disabled and
        // selectedQuantity keeps its previous value.
        if (ProductModelSelectionActivity.this.quantityAdapter.isEmpty()) {
            if (ProductModelSelectionActivity.this.validateButton != null) {
                ProductModelSelectionActivity.this.validateButton.setEnabled(false);
                return;
            }
            return;
        }
        Integer selection = ProductModelSelectionActivity.this.quantityAdapter.getItem(position);
        // A null item counts as 0. That disables the button, and addToCart also returns early for
        // a quantity of 0.
        if (selection == null) {
            selection = 0;
        }
        ProductModelSelectionActivity.this.selectedQuantity = selection.intValue();
        boolean validQuantity = ProductModelSelectionActivity.this.selectedQuantity > 0;
        if (ProductModelSelectionActivity.this.validateButton != null) {
            ProductModelSelectionActivity.this.validateButton.setEnabled(validQuantity);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
    /**
     * Used as the Timber message in logError.
     */
    public static final String PRODUCT_ACTIVITY_TAG = "com.garrinia.features.product.ProductModelSelectionActivity";
    /**
     * createSelectionIntent writes these keys and onCreate reads them. The family travels only as
     * its int id, and the object itself is looked up in ProductFamilyRepository.
     */
    public static final String ARG_PRODUCT_DETAIL_DATA = ProductModelSelectionActivity.class.getName() + ":ARG_PRODUCT_DETAIL_DATA";
    public static final String ARG_PRODUCT_FAMILY_ID = ProductModelSelectionActivity.class.getName() + ":ARG_PRODUCT_FAMILY_ID";
    public static final String ARG_FAST_CHECKOUT = ProductModelSelectionActivity.class.getName() + ":ARG_FAST_CHECKOUT";
    public static final String ARG_FROM_SEARCH = ProductModelSelectionActivity.class.getName() + ":ARG_FROM_SEARCH";
    public static final String ARG_CATALOG_SESSION_ID = ProductModelSelectionActivity.class.getName() + ":ARG_CATALOG_SESSION_ID";

    @Inject
    public SalesVisibilityChecker salesCalculator;

    @Inject
    public OrderPipeIntentBuilder routerIntentBuilder;

    @Inject
    public LocaleManager localeHelper;

    @Inject
    public CartUiCoordinator orderPipeActions;

    @Inject
    public CartFrozenUiHandler cartInteractionHandler;

    @Inject
    public CartErrorUiHandler cartPopinHandler;

    @Inject
    public AddToCartWrapperInteractor cartWrapper;

    @Inject
    public AddToCartController cartDialogHandler;

    /**
     * RxBus subscription made in onCreate. It stays null when onCreate returns early, and
     * onDestroy releases it.
     */
    public Disposable eventSubscription;
    /**
     * Set in onCreate. The activity finishes before binding if either productDetail or
     * productFamily is null, so the binding methods dereference both without checks.
     */
    public ProductDetailData productDetail;
    public ProductFamily productFamily;
    public boolean fastCheckout;
    public boolean fromSearch;
    public long catalogSessionId;
    /**
     * Set only by onModelSelected. It stays null when no model has stock, which makes addToCart
     * and QuantityTouchListener do nothing.
     */
    public Product selectedProduct;
    /**
     * populateQuantitySpinner resets it to 1, and QuantitySelectionListener overwrites it.
     * addToCart refuses 0.
     */
    public int selectedQuantity;
    /**
     * populateQuantitySpinner replaces this on every model selection, while updateQuantityOptions
     * refills the same instance in place.
     */
    public TextSpinnerAdapter<Integer> quantityAdapter;
    public ImageView modelImage;
    public TextView designationView;
    public TextView priceView;
    public TextView retailPriceView;
    public TextView quantityPriceView;
    public TextView retailQuantityPriceView;
    public TextView ecopartLabel;
    public TextView deeLabel;
    public TextView copiePriveeLabel;
    public TextView selectionLabel;
    public TextView modelText;
    public TextView discountRateView;
    public RecyclerView modelsContainer;
    public Spinner quantitySpinner;
    public KawaUiButton validateButton;
    public ProductModelAdapter modelAdapter;
    public StockViewModel viewModel;
    public KawaUiNotification notification;

    @Inject
    public ProviderViewModelFactory viewModelFactory;

    @Inject
    public CartDataSource cartDataSource;

    @Inject
    public LauncherErrorHandler errorDisplayer;

    @Inject
    public ProductStockQuantities stockResultMapper;

    @Inject
    public OperationPreferences operationManager;

    @Inject
    public PriceDisplayHelper priceDisplayHelper;

    /**
     * Holds the member-id subscriptions started by openExternalUrl. onDestroy clears it so their
     * callbacks stop after the screen is destroyed.
     */
    public io.reactivex.disposables.CompositeDisposable memberIdDisposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Hides the wait dialog first because the error paths that reach this point started from a
     * call that showed it.
     */
    public final void showErrorDialog(Throwable error) {
        WaitDialog.hide();
        this.errorDisplayer.handleError(this, error);
    }

    /**
     * Converts the stock result to quantity options and passes the selected model's maxInCart
     * along. It is reached only after QuantityTouchListener checked selectedProduct for null
     * before loading stock.
     */
    public final void showStockResult(GetStockByProductResult result) {
        List<Integer> stockOptions = this.stockResultMapper.quantityOptions(result, this.selectedProduct.maxInCart);
        updateQuantityOptions(stockOptions);
    }

    /**
     * When CollectionUtils reports the list empty, the spinner and button are disabled and the old
     * items stay. Otherwise the items are replaced and performClick opens the dropdown, so the tap
     * that started the stock load ends with the fresh options on screen.
     */
    public final void updateQuantityOptions(List<Integer> options) {
        if (CollectionUtils.isEmptyList(options)) {
            this.quantitySpinner.setEnabled(false);
            this.validateButton.setEnabled(false);
            return;
        }
        this.quantityAdapter.clear();
        this.quantityAdapter.addAll(options);
        this.quantitySpinner.setEnabled(true);
        this.validateButton.setEnabled(true);
        this.quantitySpinner.performClick();
    }

    /**
     * Only Error and Success states are handled; any other ProductViewState type does nothing
     * here.
     */
    private void renderViewState(ProductViewState state) {
        if (state instanceof ProductViewState.Error) {
            showErrorDialog(((ProductViewState.Error) state).getError());
        } else if (state instanceof ProductViewState.Success) {
            showStockResult(((ProductViewState.Success) state).getStockResult());
        }
    }

    private void onValidateClick(View view) {
        addToCart();
    }

    /**
     * The cart timer is updated and other screens are told about the cart change before the active
     * cart is handed back to the caller with RESULT_OK.
     */
    private Unit onOrderPipeResult(CartStatus.ActiveCart activeCart) {
        CartTimer.CartTimerState.updateRemaining(activeCart.getExpirationCountDown(), true);
        sendCartUpdateBroadcast(this);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("PRODUCT_ADDED_TO_CART_RESULT", activeCart);
        // The active cart goes back under the "PRODUCT_ADDED_TO_CART_RESULT" key.
        setResult(RESULT_OK, resultIntent);
        // Goes through the overridden finish, so the slide-out animation runs. The Unit return
        // lets this method serve as the Kotlin callback in handleOrderPipeResult.
        finish();
        return Unit.INSTANCE;
    }

    /**
     * Kotlin callback for cartDialogHandler.addProductToCart. It returns RESULT_OK with no data,
     * unlike onOrderPipeResult, which attaches the active cart.
     */
    private Unit finishWithResult() {
        setResult(RESULT_OK);
        finish();
        return Unit.INSTANCE;
    }

    /**
     * Any EmptyEvent posted on RxBus closes this screen while the subscription from onCreate is
     * live.
     */
    private void onCartEvent(RxBus.EmptyEvent event) throws Exception {
        finish();
    }

    /**
     * Every "{0}" in the URL becomes the member id; for example, "offer/{0}" with member 42
     * becomes "offer/42". The operation's alert check then picks the path: a specific-CGV title
     * opens ExternalSoldDialogFragment with the URL, and no specific CGV opens the URL through a
     * VIEW intent.
     */
    private void showAlertForOperation(String url, Integer memberId) throws Exception {
        String actionUrl = url.replace("{0}", Integer.toString(memberId.intValue()));
        GetAlertForOperationCallbacks callbacks = new GetAlertForOperationCallbacks(this) {
            @Override
            public void onHasSpecificCGV(String alertTitle) {
                ExternalSoldDialogFragment externalSoldDialogFragment = ExternalSoldDialogFragment.newInstance(actionUrl, alertTitle, ProductModelSelectionActivity.this.productDetail.getOperationCode());
                FragmentNavigationUtils.showDialog(ProductModelSelectionActivity.this, externalSoldDialogFragment);
            }

            @Override
            public void onNoSpecificCGV() {
                ProductModelSelectionActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(actionUrl)));
            }
        };
        // The wait dialog is shown before the request starts and covers it until a callback runs.
        WaitDialog.showDelayed(this);
        CatalogService.getAlertForOperation(this.productDetail.getOperationId(), this, callbacks);
    }

    /**
     * Declared with throws Exception so it fits inside the RxJava Consumer in openExternalUrl.
     */
    public static void logError(Throwable throwable) throws Exception {
        Timber.e(throwable, PRODUCT_ACTIVITY_TAG);
    }

    /**
     * openCopiePriveeMore, openDeeMore and openEcopartMore each open a WebViewActivity page built
     * from one string resource. The matching bind methods attach them as label click listeners.
     */
    private void openCopiePriveeMore(View view) {
        Intent intent = WebViewActivity.createResourceIntent(this, R.string.mobile_sales_product_text_copie_more);
        startActivity(intent);
    }

    private void openDeeMore(View view) {
        Intent intent = WebViewActivity.createResourceIntent(this, R.string.mobile_sales_product_text_deee_more);
        startActivity(intent);
    }

    private void openEcopartMore(View view) {
        Intent intent = WebViewActivity.createResourceIntent(this, R.string.mobile_sales_product_text_ecopart_more);
        startActivity(intent);
    }

    /**
     * Requires a non-null family because its id is read here. onCreate looks the family up by that
     * id, so the repository must still hold it when the activity starts, or the screen closes at
     * once.
     */
    public static Intent createSelectionIntent(Context context, ProductDetailData productDetail, ProductFamily productFamily, boolean fastCheckout, boolean fromSearch, long catalogSessionId) {
        ProductFamilyRepository.getInstance().addProductFamily(productFamily);
        return new Intent(context, ProductModelSelectionActivity.class).putExtra(ARG_PRODUCT_DETAIL_DATA, productDetail).putExtra(ARG_PRODUCT_FAMILY_ID, productFamily.id).putExtra(ARG_FAST_CHECKOUT, fastCheckout).putExtra(ARG_FROM_SEARCH, fromSearch).putExtra(ARG_CATALOG_SESSION_ID, catalogSessionId);
    }

    private void onQueueClick(View view) {
        openAddToQueueDialog();
    }

    /**
     * Same action as onValidateClick. bindAddToCartButton attaches it for models that have stock.
     */
    private void onAddToCartClick(View view) {
        addToCart();
    }

    /**
     * Uses the large URL of the first picture, or mainPictureUrl when there are no pictures.
     * Prices and labels start from the first model; setupModelList may then select the first model
     * with stock, which rebinds them.
     */
    public final void bindProductFamily() {
        String url = !CollectionUtils.isEmptyArray(this.productFamily.pictures) ? this.productFamily.pictures[0].getLargeUrl() : this.productFamily.mainPictureUrl;
        MediaImagesKt.loadImageDefault(this.modelImage, url);
        this.designationView.setText(this.productFamily.getProductLabel());
        // The spinner is only ever made visible here, never hidden, so the layout's own visibility
        // applies when quantity is hidden.
        if (!this.operationManager.isQuantityHidden()) {
            this.quantitySpinner.setVisibility(View.VISIBLE);
        }
        // A family without products gets no price binding and no model list, so modelAdapter stays
        // null.
        if (!CollectionUtils.isEmptyArray(this.productFamily.products)) {
            bindPrices(this.productFamily.products[0]);
            bindDeeLabel(this.productFamily);
            bindEcopartLabel(this.productFamily.products[0]);
            bindPrivateCopyAmount(this.productFamily.products[0]);
            setupModelList();
        }
    }

    /**
     * Must run after setContentView. Every view field is assigned before the final
     * bindProductFamily call, which uses them.
     */
    public final void bindViews() {
        this.modelImage = (ImageView) findViewById(R.id.product_model_image);
        this.designationView = (TextView) findViewById(R.id.product_model_designation);
        this.priceView = (TextView) findViewById(R.id.product_model_price);
        this.retailPriceView = (TextView) findViewById(R.id.product_model_retail_price);
        // The strike-through flag is added to the existing flags so the retail price reads as
        // crossed out.
        this.retailPriceView.setPaintFlags(this.retailPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.quantityPriceView = (TextView) findViewById(R.id.product_model_quantity_price);
        this.retailQuantityPriceView = (TextView) findViewById(R.id.product_model_retail_quantity_price);
        this.ecopartLabel = (TextView) findViewById(R.id.product_ecopart_lbl);
        this.deeLabel = (TextView) findViewById(R.id.product_dee_lbl);
        this.copiePriveeLabel = (TextView) findViewById(R.id.product_copiePrivee_lbl);
        this.modelText = (TextView) findViewById(R.id.product_model_txt);
        this.selectionLabel = (TextView) findViewById(R.id.product_model_selection_lbl);
        this.modelsContainer = (RecyclerView) findViewById(R.id.product_models_container);
        this.quantitySpinner = (Spinner) findViewById(R.id.product_quantity_spinner);
        this.validateButton = (KawaUiButton) findViewById(R.id.product_validate_btn);
        // This first listener is replaced by bindAddToCartButton once a model is selected; until
        // then it routes to addToCart, which returns early without a selected product.
        this.validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProductModelSelectionActivity.this.onValidateClick(view);
            }
        });
        this.discountRateView = (TextView) findViewById(R.id.product_model_discount_rate_value);
        this.notification = (KawaUiNotification) findViewById(R.id.notification);
        bindProductFamily();
    }

    /**
     * The "**" marker appears when the model has an eco contribution, or when the sale is DEEE and
     * the family has an eco tax. For example, an ecoContributionAmount of 0.5 adds the marker. A
     * null product gives an empty string.
     */
    public final CharSequence formatPrice(Product product) {
        if (product == null) {
            return "";
        }
        boolean isTaxed = product.ecoContributionAmount > 0.0f || (this.productDetail != null && this.productDetail.isDEEE() && this.productFamily.ecoTaxAmount > 0.0f);
        return TextSpanUtils.formatPriceWithSuperscriptCents(product.price, this, isTaxed ? "**" : null);
    }

    /**
     * The retail price is shown only when it is non-zero and above the price. For example, price
     * 19.99 with retail 29.99 shows it, and retail 15 hides it along with the retail unit price.
     */
    public final void bindPrices(Product product) {
        this.priceView.setText(formatPrice(product));
        boolean showRetailPrice = false;
        if (product.retailPrice != 0.0f && product.retailPrice > product.price) {
            showRetailPrice = true;
            this.retailPriceView.setVisibility(View.VISIBLE);
            this.retailPriceView.setText(TextSpanUtils.formatPriceWithSuperscriptCents(product.retailPrice, this, null));
        } else {
            this.retailPriceView.setVisibility(View.GONE);
            this.retailQuantityPriceView.setVisibility(View.GONE);
        }
        // A -1 from getQuantityPriceTypeLabel means the product has no unit price, so both
        // unit-price views are hidden.
        int quantityPriceType = getQuantityPriceTypeLabel(product.qtPriceType);
        if (quantityPriceType != -1) {
            this.quantityPriceView.setText(formatQuantityPrice(product.qtPrice, quantityPriceType));
            this.quantityPriceView.setVisibility(View.VISIBLE);
            if (showRetailPrice) {
                this.retailQuantityPriceView.setText(formatQuantityPrice(product.qtRetailPrice, quantityPriceType));
                this.retailQuantityPriceView.setVisibility(View.VISIBLE);
            } else {
                this.retailQuantityPriceView.setVisibility(View.GONE);
            }
        } else {
            this.quantityPriceView.setVisibility(View.GONE);
            this.retailQuantityPriceView.setVisibility(View.GONE);
        }
        // For discount-eligible sales, priceDisplayHelper decides the retail and discount views
        // from the computed percentage, and the rate fills the discount template.
        if (this.productDetail.isEligibleDiscountPrice()) {
            int discountRate = PriceFormatUtils.calculateDiscountPercent(product.price, product.retailPrice);
            this.priceDisplayHelper.updatePriceVisibility(this.retailPriceView, this.discountRateView, discountRate);
            this.discountRateView.setText(String.format(getString(R.string.discount_template), Integer.valueOf(discountRate)));
        }
        // Runs last and sets the retail unit-price view's visibility again, so its result
        // overrides the choices made above.
        bindQuantityPrices(product.qtPrice, product.qtRetailPrice);
    }

    /**
     * Layout B shows the retail unit price according to the unit discount; any other layout goes
     * through updateRetailQuantityDefault.
     */
    public final void bindQuantityPrices(float quantityPrice, float quantityRetailPrice) {
        int discountRate = PriceFormatUtils.calculateDiscountPercent(quantityPrice, quantityRetailPrice);
        if (this.priceDisplayHelper.isLayoutB()) {
            updateRetailQuantityVisibility(discountRate);
        } else {
            updateRetailQuantityDefault();
        }
    }

    public final void updateRetailQuantityVisibility(int discountRate) {
        if (this.priceDisplayHelper.showPrice(discountRate)) {
            this.retailQuantityPriceView.setVisibility(View.VISIBLE);
        } else {
            this.retailQuantityPriceView.setVisibility(View.GONE);
        }
    }

    /**
     * Outside layout B, the retail unit price is visible only in layout A, whatever the discount.
     */
    public final void updateRetailQuantityDefault() {
        if (this.priceDisplayHelper.isLayoutA()) {
            this.retailQuantityPriceView.setVisibility(View.VISIBLE);
        } else {
            this.retailQuantityPriceView.setVisibility(View.GONE);
        }
    }

    /**
     * The label is chosen in order. A non-external sale with no custom call-to-action gets the
     * add-to-cart text; otherwise a custom call-to-action wins when set; otherwise the
     * external-offer text is used. The stock value also sizes the quantity list.
     */
    public final void bindAddToCartButton(Product product) {
        int maxProductToOrder = product.stock;
        String callToActionLabel = !this.productDetail.isVbiExtern() && TextUtils.isEmpty(this.operationManager.getCallToActionDisplay()) ? getLocalizedString(R.string.mobile_sales_product_button_add_to_cart) : !TextUtils.isEmpty(this.operationManager.getCallToActionDisplay()) ? this.operationManager.getCallToActionDisplay() : getLocalizedString(R.string.mobile_sales_home_button_access_external_offer);
        this.validateButton.setText(callToActionLabel);
        // With no stock there are three cases: the product is already in ProductIdTracker
        // (registered, gray, disabled, no listener); the stock status is not 2 or the queue is
        // inactive (disabled, label kept); or the queue sign-up is offered.
        if (maxProductToOrder == 0) {
            if (ProductIdTracker.getInstance().contains(product.id)) {
                this.validateButton.setText(getLocalizedString(R.string.mobile_sales_catalog_cta_queue_stock_registered));
                this.quantitySpinner.setEnabled(false);
                populateQuantitySpinner(maxProductToOrder);
                this.validateButton.setOnClickListener(null);
                this.validateButton.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_gray_rounded));
                this.validateButton.setEnabled(false);
                return;
            } else if (product.getStockStatus() != 2 || !this.productDetail.isQueueStockActive()) {
                this.quantitySpinner.setEnabled(false);
                this.validateButton.setEnabled(false);
                return;
            } else {
                // The queue branch sets the listener and the yellow background but leaves the
                // button's enabled state as it was; the quantity is fixed at 1 in a disabled
                // spinner.
                this.validateButton.setText(getLocalizedString(R.string.mobile_sales_catalog_cta_desktop_queue_stock));
                this.quantitySpinner.setEnabled(false);
                populateQuantitySpinner(maxProductToOrder);
                this.validateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ProductModelSelectionActivity.this.onQueueClick(view);
                    }
                });
                this.validateButton.setBackground(ContextCompat.getDrawable(this, R.drawable.vp_yellow_btn_rounded_selector));
                return;
            }
        }
        // With stock, the button adds to cart and the spinner lists 1 to the stock count.
        this.validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProductModelSelectionActivity.this.onAddToCartClick(view);
            }
        });
        this.validateButton.setEnabled(true);
        populateQuantitySpinner(maxProductToOrder);
    }

    /**
     * Codes 1 to 8 each map to one unit-price label resource; any other code returns -1, which
     * bindPrices reads as having no unit price.
     */
    public final int getQuantityPriceTypeLabel(int qtPriceType) {
        switch (qtPriceType) {
            case 1:
                return R.string.mobile_sales_catalog_text_price_l;
            case 2:
                return R.string.mobile_sales_catalog_text_price_cl;
            case 3:
                return R.string.mobile_sales_catalog_text_price_ml;
            case 4:
                return R.string.mobile_sales_catalog_text_price_kg;
            case 5:
                return R.string.mobile_sales_catalog_text_price_g;
            case 6:
                return R.string.mobile_sales_catalog_text_price_m;
            case 7:
                return R.string.mobile_sales_catalog_text_price_m2;
            case 8:
                return R.string.mobile_sales_catalog_text_price_m3;
            default:
                return -1;
        }
    }

    /**
     * Builds the formatted amount directly followed by the localized unit label, with no
     * separator, inside parentheses.
     */
    public final String formatQuantityPrice(float quantityPrice, int quantityPriceTypeLabel) {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(PriceFormatUtils.formatCurrency(quantityPrice, this));
        sb.append(getLocalizedString(quantityPriceTypeLabel));
        sb.append(")");
        return sb.toString();
    }

    /**
     * Zero stock still gives the spinner one entry, 1, but disabled, so it does not show blank.
     * Otherwise the list has one entry per unit; a stock of 3 gives [1, 2, 3]. A negative value
     * leaves the list empty and the spinner enabled.
     */
    public final void populateQuantitySpinner(int maxProductToOrder) {
        List<Integer> quantities = new ArrayList<>();
        if (maxProductToOrder == 0) {
            this.quantitySpinner.setEnabled(false);
            quantities.add(1);
        } else {
            this.quantitySpinner.setEnabled(true);
            for (int cpt = 1; cpt <= maxProductToOrder; cpt++) {
                quantities.add(Integer.valueOf(cpt));
            }
        }
        // A fresh adapter replaces the old one, and selectedQuantity is reset to 1 to match its
        // first entry.
        this.quantityAdapter = new TextSpinnerAdapter<>(this, quantities);
        this.quantitySpinner.setAdapter(this.quantityAdapter);
        this.selectedQuantity = 1;
    }

    /**
     * Starts a Mixpanel event with the sale and family properties already set; callers add their
     * own properties and call track.
     */
    public final MixpanelEvent2.EventBuilder createMixpanelEvent(String name) {
        return MixpanelEvent2.EventBuilder.forEvent(name).sale(MixpanelTrackingMapper.toProductTrackingModel(this.productDetail)).productDetails(MixpanelTrackingMapper.toProductFamilyTrackingModel(this.productFamily));
    }

    /**
     * Called from the model adapter and from selectFirstAvailableModel. The DEE label is not
     * rebound here because it depends on the family, not the model.
     */
    @Override
    public void onModelSelected(Product product) {
        this.selectedProduct = product;
        this.modelAdapter.clearSelectionExcept(product);
        bindPrices(product);
        bindEcopartLabel(product);
        bindPrivateCopyAmount(product);
        bindAddToCartButton(product);
    }

    /**
     * orderPipeActions reacts to the cart state and, for an active cart, calls onOrderPipeResult,
     * which closes the screen with the cart as result.
     */
    public final void handleOrderPipeResult(CartStatus cartStatus) {
        WaitDialog.hide();
        this.orderPipeActions.handleCartState(cartStatus, this.notification, this, activeCart -> onOrderPipeResult(activeCart));
    }

    public final void handleCartInteraction(CartException cartException) {
        WaitDialog.hide();
        this.cartPopinHandler.handleCartException(cartException, this.notification, this);
    }

    /**
     * selectedProduct and selectedQuantity are read when the result arrives, not when the request
     * was sent. The handler's completion callback finishes the screen with RESULT_OK.
     */
    public final void handleCartWrapperResult(AddToCartResult.LegacyCartResult addToCartResult) {
        WaitDialog.hide();
        ProductInformation productInformation = new ProductInformation(addToCartResult.getAddProductToCartResult(), this.selectedProduct, this.productFamily, this.productDetail, this.selectedQuantity);
        this.cartDialogHandler.addProductToCart(productInformation, this, () -> finishWithResult());
    }

    private void showCartError(Throwable error) {
        WaitDialog.hide();
        this.cartDialogHandler.showError(error, this);
    }

    /**
     * The event takes its product details from the productFamily parameter rather than the field.
     * The access property tells a cart popin click from a product page click, and the clicked
     * family's detail page then opens.
     */
    @Override
    public void onCrossSellClicked(ProductFamily productFamily, ProductFamily clickedProductFamily, int position, boolean fromOrderPipe, boolean isEligible) {
        MixpanelEvent2.EventBuilder builder = MixpanelEvent2.EventBuilder.forEvent("Click Cross-Sell Thumbnail").sale(MixpanelTrackingMapper.toProductTrackingModel(this.productDetail)).productDetails(MixpanelTrackingMapper.toProductFamilyTrackingModel(productFamily)).crossSell(MixpanelTrackingMapper.toProductFamilyTrackingModel(clickedProductFamily)).saleEligibleCrossSell(isEligible).putProperty("Cross-Sell Thumbnail Position", position);
        if (fromOrderPipe) {
            builder.access("Cart popin");
        } else {
            builder.access("Product page");
        }
        builder.track(this);
        ProductDetailLink detailLink = ProductDetailFactory.createWithFilters(this.productDetail, clickedProductFamily, null, true, null, false);
        Intent intent = ProductDetailNavigator.createIntent(this, detailLink);
        startActivity(intent);
    }

    @Override
    public void injectMembers() {
        CartFeatureComponent.createBuilder().withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent()).build().injectProductModelSelectionActivity(this);
    }

    /**
     * Every finish here, including early exits from onCreate, leaves with the slide-out-down
     * animation and no enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    /**
     * The model list is redrawn after any dialog closes; the screen itself closes only after the
     * external-sale or queue dialog, with tags compared case-insensitively.
     */
    @Override
    public void onDialogDismissed(String tag) {
        this.modelAdapter.notifyDataSetChanged();
        if (tag.equalsIgnoreCase(ExternalSoldDialogFragment.TAG) || tag.equalsIgnoreCase(AddProductToQueueDialogFragment.TAG)) {
            finish();
        }
    }

    /**
     * Does nothing without a selected model, a non-zero quantity and the product detail. Otherwise
     * it records analytics, then opens the external offer or asks the view model to add to cart.
     */
    public final void addToCart() {
        if (this.selectedProduct == null || this.selectedQuantity == 0 || this.productDetail == null) {
            return;
        }
        boolean deliveryPassEligibility = UserSettings.isCurrentOperationEligible();
        // The key holds the catalog session id, for example "STOCK_DISPLAY:1234" for session 1234.
        // Locale.US keeps the digits ASCII whatever the device locale.
        String stockDisplayType = MixPanelManager.getInstance(this).getPropertyValue(String.format(Locale.US, "STOCK_DISPLAY:%d", Long.valueOf(this.catalogSessionId)), null);
        // openingCartProduct is true when the cart holds no products before this add. The discount
        // properties use family-level prices, not the selected model's.
        MixpanelEvent2.EventBuilder completeAddToCartEvent = createMixpanelEvent(this.fastCheckout ? "Fast Complete Add To Cart" : "Classic Complete Add To Cart").productId(this.selectedProduct.id).itemsInCart(this.selectedQuantity).discountDisplay(this.salesCalculator.shouldDisplay(this.productDetail.isEligibleDiscountPrice(), this.productFamily.price, this.productFamily.retailPrice)).discountRate(PriceFormatUtils.calculateDiscountPercent(this.productFamily.price, this.productFamily.retailPrice)).searchResultAccess(this.fastCheckout, this.fromSearch).openingCartProduct(this.cartDataSource.getNbProducts() == 0).stockDisplay(stockDisplayType).formatType("Classic").deliveryPassEligible(deliveryPassEligibility).putProperty("Sales Eligible Media", ABTestManager.isInSalesAbMediaCatalog(this.productDetail.getOperationId())).preopenedSales(this.productDetail.isPreopening()).saleEligibleRanking(this.operationManager.isAutoRankingActivated()).saleEligibleCrossSell(this.operationManager.isAutoCrossSellActivated());
        completeAddToCartEvent.clickInteraction().track(this);
        // The fast or classic event type follows the same fastCheckout flag as the Mixpanel event
        // name above.
        AnalyticsEventBus.publish(this.fastCheckout ? new CompleteFastAddToCartEvent(this.productDetail.getOperationCode(), this.productDetail.getOperationId(), this.selectedProduct.id, this.selectedProduct.designation, this.selectedProduct.price, this.selectedQuantity) : new CompleteClassicAddToCartEvent(this.productDetail.getOperationCode(), this.productDetail.getOperationId(), this.selectedProduct.id, this.selectedProduct.designation, this.selectedProduct.price, this.selectedQuantity));
        // External sales with a destination URL leave here after tracking, with no cart request.
        if (!TextUtils.isEmpty(this.selectedProduct.externalDestinationURL) && this.productDetail.isVbiExtern()) {
            openExternalUrl(this.selectedProduct.externalDestinationURL);
            return;
        }
        // The wait dialog stays up until one of the observers in observeViewModel hides it.
        WaitDialog.showDelayed(this);
        this.viewModel.addToCart(this.productFamily.id, this.selectedProduct.id, this.selectedQuantity);
    }

    /**
     * Needs selectedProduct to be set. It is reached only through the queue listener that
     * bindAddToCartButton installs after a model is selected.
     */
    public final void openAddToQueueDialog() {
        // Queue registration always uses a quantity of 1. buildCartProduct uses the first picture,
        // or the family's main picture URL when there is none.
        AddProductToQueueData cartProduct = buildCartProduct(this.selectedProduct.id, 1);
        AddProductToQueueDialogFragment dialog = AddProductToQueueDialogFragment.newInstance(cartProduct);
        FragmentNavigationUtils.showDialog(this, dialog);
    }

    /**
     * Closes with RESULT_OK and no data, the same as finishWithResult.
     */
    @Override
    public void onOrderCompleted() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * An empty URL is ignored. Otherwise the member id is read on the io scheduler and delivered
     * on the main thread, and it then goes to showAlertForOperation; a failure is logged and
     * shown.
     */
    public final void openExternalUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Consumer<Integer> onSuccess = memberId -> showAlertForOperation(url, memberId);
        Consumer<Throwable> onError = throwable -> {
            logError(throwable);
            showErrorDialog(throwable);
        };
        this.memberIdDisposables.add(MemberStore.getMemberIdObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    /**
     * Uses the medium picture here, unlike the large one in bindProductFamily. Price, retail price
     * and stock come from the family, not from the chosen model.
     */
    public final AddProductToQueueData buildCartProduct(int productId, int quantity) {
        String pictureUrl = !CollectionUtils.isEmptyArray(this.productFamily.pictures) ? this.productFamily.pictures[0].getMediumUrl() : this.productFamily.mainPictureUrl;
        return new AddProductToQueueData(productId, this.productFamily.getProductLabel(), this.productFamily.id, this.productFamily.price, this.productFamily.retailPrice, this.productFamily.hasStock(), this.productDetail.getOperationFullName(), this.productDetail.getOperationCategory(), this.productDetail.getOperationCode(), this.productDetail.getOperationSaleSector(), this.productDetail.getOperationSaleSubSector(), this.productDetail.getOperationOpeningTimeOfDay(), quantity, pictureUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // observeViewModel runs before setContentView and uses the injected viewModelFactory, so
        // injection must already be done.
        super.onCreate(savedInstanceState);
        observeViewModel();
        setContentView(R.layout.activity_product_model_selection);
        Intent intentData = getIntent();
        if (intentData != null) {
            this.productDetail = (ProductDetailData) intentData.getParcelableExtra(ARG_PRODUCT_DETAIL_DATA);
            this.fastCheckout = intentData.getBooleanExtra(ARG_FAST_CHECKOUT, false);
            this.fromSearch = intentData.getBooleanExtra(ARG_FROM_SEARCH, false);
            // A missing family id gives -1, and a missing session id gives -1L. A failed
            // repository lookup leaves productFamily null and closes the screen below.
            int productFamilyId = intentData.getIntExtra(ARG_PRODUCT_FAMILY_ID, -1);
            this.productFamily = ProductFamilyRepository.getInstance().getFamilyById(productFamilyId);
            this.catalogSessionId = intentData.getLongExtra(ARG_CATALOG_SESSION_ID, -1L);
        }
        // Returning here skips bindViews and the RxBus subscription, which is why onDestroy checks
        // those fields for null.
        if (this.productDetail == null || this.productFamily == null) {
            finish();
            return;
        }
        loadToolbarIcon(ThemeResourcesKt.getAppLogo(this), this.productDetail.getOperationLogo());
        showCloseNavigationIcon();
        bindViews();
        this.eventSubscription = RxBus.getInstance().subscribe(RxBus.EmptyEvent.class, event -> onCartEvent(event));
    }

    @Override
    public void onDestroy() {
        // Removes the spinner listeners and the model views, clears the member-id subscriptions
        // and releases the RxBus subscription; null checks cover an early finish in onCreate.
        super.onDestroy();
        Spinner spinner = this.quantitySpinner;
        if (spinner != null) {
            spinner.setOnTouchListener(null);
            this.quantitySpinner.setOnItemSelectedListener(null);
        }
        ViewGroup viewGroup = this.modelsContainer;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        this.memberIdDisposables.clear();
        if (this.eventSubscription != null) {
            RxBus.getInstance().unsubscribe(this.eventSubscription);
            this.eventSubscription = null;
        }
    }

    /**
     * Each of the five LiveData streams goes to one handler. Observing with this activity as the
     * lifecycle owner means updates are delivered only while it is at least started.
     */
    public final void observeViewModel() {
        this.viewModel = ViewModelExtensionsKt.activityViewModel(this, StockViewModel.class, this.viewModelFactory);
        this.viewModel.getStockState().observe(this, state -> renderViewState(state));
        this.viewModel.getProduct().observe(this, cartStatus -> handleOrderPipeResult(cartStatus));
        this.viewModel.getCartResult().observe(this, cartException -> handleCartInteraction(cartException));
        this.viewModel.getAddToCartState().observe(this, addToCartResult -> handleCartWrapperResult(addToCartResult));
        this.viewModel.getErrors().observe(this, error -> showCartError(error));
    }

    /**
     * Shown only for region one and a positive amount; a null product counts as 0 and hides the
     * label.
     */
    public final void bindPrivateCopyAmount(Product product) {
        float privateCopyAmount;
        if (!this.localeHelper.isRegionOne()) {
            this.copiePriveeLabel.setVisibility(View.GONE);
            return;
        }
        if (product != null) {
            privateCopyAmount = product.privateCopyAmount;
        } else {
            privateCopyAmount = 0.0f;
        }
        if (privateCopyAmount > 0.0f) {
            this.copiePriveeLabel.setVisibility(View.VISIBLE);
            String formattedCopieAmount = StringUtils.format(getLocalizedString(R.string.mobile_sales_product_text_copie_long_v3), PriceFormatUtils.formatCurrency(privateCopyAmount, this));
            this.copiePriveeLabel.setText(formattedCopieAmount);
            this.copiePriveeLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProductModelSelectionActivity.this.openCopiePriveeMore(view);
                }
            });
            return;
        }
        this.copiePriveeLabel.setVisibility(View.GONE);
    }

    /**
     * Shown only when the delivery pass is active and the threshold is not -1.
     */
    public final void bindDeliveryPass() {
        float shippingCostThreshold = UserSettings.getDeliveryPassMinimumAmount();
        boolean shallDisplayDeliveryPass = UserSettings.isDeliveryPassActive() && shippingCostThreshold != -1.0f;
        if (shallDisplayDeliveryPass) {
            DeliveryPassTwixView view = findOrInflateView(R.id.product_model_delivery_pass, DeliveryPassTwixView.class);
            view.setShippingCostText(shippingCostThreshold);
        }
    }

    /**
     * The first call inflates a ViewStub in place. A missing view is null, fails the instance
     * check and also throws ClassCastException.
     */
    public final <T extends View> T findOrInflateView(int id, Class<T> clazz) {
        View view = findViewById(id);
        if (view instanceof ViewStub) {
            view = ((ViewStub) view).inflate();
        }
        if (!clazz.isInstance(view)) {
            throw new ClassCastException("The requested view is not an instance of ViewStub nor " + clazz.getName());
        }
        return clazz.cast(view);
    }

    /**
     * The item divider is used only when its drawable loads. The first model with stock is
     * selected before the spinner listeners are installed.
     */
    public final void setupModelList() {
        int length = CollectionUtils.lengthOf(this.productFamily.products);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        if (divider != null) {
            itemDecoration.setDrawable(divider);
        }
        this.modelAdapter = new ProductModelAdapter(this.productFamily, this.productDetail, this.priceDisplayHelper);
        this.modelAdapter.setListener(this);
        this.modelsContainer.addItemDecoration(itemDecoration);
        this.modelsContainer.setAdapter(this.modelAdapter);
        selectFirstAvailableModel(length);
        this.quantitySpinner.setOnTouchListener(new QuantityTouchListener());
        this.quantitySpinner.setOnItemSelectedListener(new QuantitySelectionListener());
        // With one model or none, the picker list and its label are hidden. A single model is
        // named in modelText instead: the localized model label, a space, then the model's name.
        if (length <= 1) {
            this.selectionLabel.setVisibility(View.GONE);
            this.modelsContainer.setVisibility(View.GONE);
            if (length != 0) {
                String productTitle = getLocalizedString(R.string.mobile_sales_product_text_product_modele_ipad) + " " + this.productFamily.products[0].name;
                this.modelText.setText(productTitle);
                this.modelText.setVisibility(View.VISIBLE);
            }
        }
        // The delivery pass is bound only when the feature flag proxy reports it enabled.
        DeliveryPassFeatureFlag deliveryPassFeatureFlag = FeatureFlagger.INSTANCE.createProxy(DeliveryPassFeatureFlag.class);
        if (deliveryPassFeatureFlag.isDeliveryPassEnabled()) {
            bindDeliveryPass();
        }
    }

    /**
     * Picks the first model in array order with stock above 0. When none has stock, nothing is
     * selected and selectedProduct stays null, so the initial button listener reaches an addToCart
     * that returns at once.
     */
    public final void selectFirstAvailableModel(int length) {
        for (int i = 0; i < length; i++) {
            Product product = this.productFamily.products[i];
            if (product.stock > 0) {
                this.modelAdapter.selectById(product.id);
                onModelSelected(product);
                return;
            }
        }
    }

    /**
     * Outside region one the label is hidden. In region one it shows only for a DEEE sale with a
     * positive family eco tax; otherwise its visibility stays as it was.
     */
    public final void bindDeeLabel(ProductFamily productFamily) {
        if (this.deeLabel == null) {
            return;
        }
        if (!this.localeHelper.isRegionOne()) {
            this.deeLabel.setVisibility(View.GONE);
        } else if (this.productDetail != null && this.productDetail.isDEEE() && productFamily.ecoTaxAmount > 0.0f) {
            this.deeLabel.setVisibility(View.VISIBLE);
            String formattedEcoTaxAmount = StringUtils.format(getLocalizedString(R.string.mobile_sales_product_text_ecopartdee_long_v3), PriceFormatUtils.formatCurrency(productFamily.ecoTaxAmount, this));
            this.deeLabel.setText(formattedEcoTaxAmount);
            this.deeLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProductModelSelectionActivity.this.openDeeMore(view);
                }
            });
        }
    }

    /**
     * Shown only in region one when the model has a positive eco contribution; a null product or
     * zero amount hides it.
     */
    public final void bindEcopartLabel(Product product) {
        if (this.ecopartLabel == null) {
            return;
        }
        if (!this.localeHelper.isRegionOne()) {
            this.ecopartLabel.setVisibility(View.GONE);
        } else if (product != null && product.ecoContributionAmount > 0.0f) {
            this.ecopartLabel.setVisibility(View.VISIBLE);
            String formattedEcoContributionAmount = StringUtils.format(getLocalizedString(R.string.mobile_sales_product_text_ecopart_long_v3), PriceFormatUtils.formatCurrency(product.ecoContributionAmount, this));
            this.ecopartLabel.setText(formattedEcoContributionAmount);
            this.ecopartLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProductModelSelectionActivity.this.openEcopartMore(view);
                }
            });
        } else {
            this.ecopartLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Stands in for opening the spinner when more than one unit is allowed: the tap loads stock,
     * and updateQuantityOptions opens the dropdown once options arrive.
     */
    public class QuantityTouchListener implements View.OnTouchListener {
        public QuantityTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Only a finished tap is handled here. Down and move events return false and go on to
            // the spinner as usual.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // Without a selected model the tap goes on to the spinner as a normal touch.
            if (ProductModelSelectionActivity.this.selectedProduct == null) {
                return false;
            }
            // Only query the stock when more than one unit can be put in the cart
            if (ProductModelSelectionActivity.this.selectedProduct.maxInCart > 1) {
                ProductModelSelectionActivity.this.viewModel.loadStock(ProductModelSelectionActivity.this.selectedProduct.id);
                return true;
            }
            // At most one unit can be ordered, so the spinner is disabled, keeps its current
            // value, and the tap is consumed.
            ProductModelSelectionActivity.this.quantitySpinner.setEnabled(false);
            return true;
        }
    }
}
