/*
 * Renders a product page for one operation and passes user actions to a presenter of type P,
 * acting as the view side of ProductDetailContract. The host context supplies the operation
 * through ProductDetailCallback in onCreate. The subclass creates the presenter, which gets that
 * operation, is attached in onCreateView and detached in onDestroyView. Once the view exists,
 * views are bound, the product is requested and a cart coordinator is built from member-scoped
 * interactors; from then on the presenter drives the screen through the show, hide, set and bind
 * methods. Scroll, layout and animation listeners share the content scroll view and are added and
 * removed across onStart, onStop and onDestroyView.
 */
package com.garrinia.features.product.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.cart.interaction.domain.UnlockCartInteractor;
import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker;
import com.dornero.cart.interaction.ui.CartErrorUiHandler;
import com.dornero.cart.interaction.ui.CartFrozenUiHandler;
import com.dornero.cart.interaction.ui.CartUiCoordinator;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.popover.KawaUiPopover;
import com.dornero.kawaui.atom.popover.PopoverStyle;
import com.dornero.kawaui.atom.popover.gravity.PopoverGravity;
import com.dornero.kawaui.atom.popover.gravity.PopoverGravityCopy;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.kawaui.utils.ThemeKt;
import com.dornero.legacycart.abstraction.LegacyCartItem;
import com.dornero.orderpipe.abstraction.dto.CartStatus;
import com.dornero.orderpipe.common.view.addtocartbanner.AddToCartBannerConstants;
import com.dornero.orderpipe.common.view.addtocartbanner.AddToCartFeedbackView;
import com.dornero.router.features.viewer.transition.SharedElementTransitions;
import com.dornero.vpcore.route.Router;
import com.garrinia.R;
import com.garrinia.app.ApplicationComponentHolder;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.features.base.BaseActivity;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.cart.AddProductToQueueData;
import com.garrinia.features.cart.AddProductToQueueDialogFragment;
import com.garrinia.features.cart.CartOperation;
import com.garrinia.features.cart.ReopenOrderDialogFragment;
import com.garrinia.features.crosssell.CrossSellAdapter;
import com.garrinia.features.multipayment.MultiPaymentDialogFragment;
import com.garrinia.features.multipayment.MultiPaymentView;
import com.garrinia.features.operation.model.OperationType;
import com.garrinia.features.operation.model.Premium;
import com.garrinia.features.product.ProductIdGenerator;
import com.garrinia.features.product.ProductModelSelectionActivity;
import com.garrinia.features.product.SizeInfosView;
import com.garrinia.features.product.WineQuoteView;
import com.garrinia.features.product.base.crossprice.CrossPriceModalContent;
import com.garrinia.features.product.base.crossprice.CrossPriceModalFragment;
import com.garrinia.features.product.base.model.ProductDeliveryData;
import com.garrinia.features.product.base.model.ProductDetailData;
import com.garrinia.features.product.base.reinsurance.ReinsuranceActivity;
import com.garrinia.features.product.base.reinsurance.ReinsuranceType;
import com.garrinia.features.product.delivery.DeliveryPassAdvertisementView;
import com.garrinia.features.product.delivery.ProductDeliveryView;
import com.garrinia.features.product.onepage.OnePageProductFragment;
import com.garrinia.features.product.picture.ProductPictureAdapter;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.features.shared.spinner.ProductSpinnerAdapter;
import com.garrinia.features.shared.spinner.TextSpinnerAdapter;
import com.garrinia.features.shared.webview.WebViewActivity;
import com.garrinia.locale.LocaleManager;
import com.garrinia.manager.PreferencesManager;
import com.garrinia.model.ArianeInfo;
import com.garrinia.model.deliverypass.DeliveryPassProductFamily;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.router.intentbuilder.PremiumIntentBuilder;
import com.garrinia.ui.anim.AnimationEndAdapter;
import com.garrinia.ui.cart.CartTimer;
import com.garrinia.ui.widget.StepPagerStrip;
import com.garrinia.ui.widget.VPWebView;
import com.garrinia.ui.widget.ViewPager;
import com.garrinia.ui.widget.deliverypass.bottomsheet.DeliveryPassBottomSheet;
import com.garrinia.utils.FragmentNavigationUtils;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.vpcore.tracking.CrashReporter;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.ws.model.Product;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilyRosedeal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Abstract base for product pages: subclasses supply the presenter and the picture aspect ratio.
 * Most view fields below are filled by bindViews and stay null when the layout has no view with
 * the matching id.
 */
public abstract class ProductDetailFragment<P extends ProductDetailPresenter> extends BaseFragment
        implements ProductDetailContract.View, MultiPaymentView.MoreDetailListener {

    // ========================================================
    // Constants
    // ========================================================

    public static final String TAG = ProductDetailFragment.class.getSimpleName();

    // ========================================================
    // UI
    // ========================================================

    // Sizing

    public boolean navArrowsShown = false; // @see updateNavArrowsVisibility usage

    /**
     * Single source of scroll events: the shadow, parallax and nav-arrow listeners all register on
     * its ViewTreeObserver and read its scrollY.
     */
    public ScrollView contentScroll;
    /**
     * Moved at half the scroll speed by translateParallax, together with the step strip.
     */
    public View pagerFrame;

    // Name

    public TextView productNameLabel;
    public TextView productSubNameLabel;
    /**
     * Its text is set by showSoldOut and its visibility by setAvailable, showUnavailable and
     * hideUnavailable.
     */
    public TextView unavailableLabel;
    /**
     * Showing it through showPriceFrom also sets the top margin of priceLayout to 0.
     */
    public TextView priceFrom;
    public TextView modelText;

    // Prices

    public View priceLayout;
    /**
     * Grayed by showSoldOut and reset to the theme's foreground color by updateActionButtons.
     */
    public TextView priceValueLabel;
    /**
     * Struck through once a positive retail price is set; after showCrossPriceIcon, tapping it
     * opens the cross-price tooltip.
     */
    public TextView retailPriceValueLabel;
    public View otherPriceLayout;
    public TextView otherPriceLabel;
    public TextView otherPriceValue;
    public View otherRetailPriceLayout;
    public TextView otherRetailPriceLabel;
    public TextView otherRetailPriceValue;

    // Discount rate

    public TextView discountRateValue;

    // Header image

    public ImageView operationHeaderImage;

    // Product nav arrows

    public ViewGroup navArrowsGroup;
    public FloatingActionButton onedayNavNext;
    public FloatingActionButton onedayNavPrevious;
    /**
     * Hint that fades in after the nav arrows slide in; it is removed from navArrowsGroup 5000 ms
     * after the fade or when the arrows slide out.
     */
    public TextView onedayNavPopup;

    // Multi payment view

    public MultiPaymentView multiPaymentView;

    // Delivery information

    public ProductDeliveryView deliveryView;
    public DeliveryPassAdvertisementView deliveryPassAdvertisement;
    public KawaUiTextView alcoholWarningText;

    // Eco tax and contribution

    public TextView eatMoveWarningLabel;
    public TextView contributionEnvPriceLabel;
    public TextView ecoPartPriceLabel;
    public TextView copiePriveePriceLabel;

    // Action buttons

    public Button addToQueueButton;
    public KawaUiButton addToCartButton;
    public View shadowAboveButtons;

    // Datasheet

    public View datasheetContainer;
    public View seeMoreView;
    public View gradientView;

    /**
     * Paused and resumed with the fragment and destroyed in onDestroyView; a recreated view binds
     * a new instance.
     */
    public VPWebView datasheetWebView;

    // Size infos

    public SizeInfosView sizeInfosView;

    // Model / quantity selection

    public View addToCartWithSpinnerView;
    /**
     * Null when the layout has no model selector, in which case the model getters return -1 or
     * false.
     */
    public Spinner modelSpinner;
    public Spinner quantitySpinner;
    public KawaUiButton validateButton;
    /**
     * Included layout whose icon, message and show-more children are looked up by showPremium.
     */
    public View premiumMessageInclude;

    // Wine quote

    public WineQuoteView wineQuoteView;

    // Insurance
    public View insuranceView;

    // Statements
    public View returnStatement;
    public View engagementStatement;
    public View buttonsLayout;

    // Embedded loading screen

    public View waitView;

    // Notifications / Banners
    public KawaUiNotification notificationView;
    /**
     * Used without a null check in bindViews and showAddToCartFeedback, so the layout must contain
     * it.
     */
    public AddToCartFeedbackView addToCartBanner;

    // Model / Quantity spinner adapters

    public ProductSpinnerAdapter modelAdapter;
    /**
     * Recreated by setQuantityOptions; updateQuantityOptions, getQuantityAt and onValidateClick
     * use it without a null check.
     */
    public TextSpinnerAdapter<Integer> quantityAdapter;

    // Pictures

    public ViewPager picturesPager;
    public StepPagerStrip picturesStepPager;
    /**
     * A non-null value means the pictures are set up and isLoaded is true; onDestroyView clears it
     * so the next view builds a fresh adapter.
     */
    public ProductPictureAdapter pictureAdapter;

    // Cross price

    public ImageView crossPriceInfoIcon;

    // ========================================================
    // Members
    // ========================================================

    public ProductDetailData operationModel;
    /**
     * Built in onViewCreated; shows cart exceptions in notificationView and is also handed to
     * cartResultPresenter as its error handler.
     */
    public CartErrorUiHandler cartFeedbackPresenter;
    /**
     * Built in onViewCreated around the frozen-cart handler; it routes an active cart state to the
     * notification or to the add-to-cart banner.
     */
    public CartUiCoordinator cartResultPresenter;

    /**
     * Created in onCreate; supplies the optional call-to-action text used by the add and validate
     * buttons.
     */
    public OperationPreferences cartOperationHelper;
    public PriceDisplayHelper priceDisplayHelper;

    /**
     * Resolved from the application component when the fragment object is constructed, before
     * onAttach runs.
     */
    public Router router = ApplicationComponentHolder.getComponent().getRouter();

    /**
     * Host context cast in onAttach and cleared in onDetach.
     */
    public ProductDetailCallback callback;
    /**
     * Created once per fragment instance in onCreate by the subclass's createPresenter.
     */
    public P presenter;

    public PremiumIntentBuilder intentBuilder;
    /**
     * Filled by initCartInteractors in onCreate and consumed in onViewCreated when the frozen-cart
     * handler is built.
     */
    public UnlockCartInteractor unlockCartInteractor;
    public CartRefreshInteractor cartRefreshInteractor;
    public FrozenCartEventsTracker frozenCartTracker;

    /**
     * Global layout listener that caps the datasheet height; it removes itself and is set to null
     * once the cap is applied.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Registered at most once per view by addShadowScrollListener and removed in onDestroyView.
     */
    public ViewTreeObserver.OnScrollChangedListener shadowScrollListener;
    /**
     * Added in onStart and removed and nulled in onStop, so it is live only while the fragment is
     * started.
     */
    public ViewTreeObserver.OnScrollChangedListener parallaxScrollListener;
    /**
     * Added by addNavArrowListener when the presenter asks, then removed and nulled in onStop;
     * onStart does not add it back.
     */
    public ViewTreeObserver.OnScrollChangedListener navArrowsScrollListener;

    /**
     * Both animations are built by setupNavAnimations, and updateNavArrowsVisibility starts them
     * once the nav-arrow listener runs.
     */
    public Animation slideInAnimation;
    public Animation slideOutAnimation;

    // ========================================================
    // Override
    // ========================================================

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A failed cast is swallowed and leaves callback null; onCreate then reads the operation
        // through callback, so the host is expected to implement ProductDetailCallback.
        try {
            callback = (ProductDetailCallback) context;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: priceDisplayHelper needs cartOperationHelper, the presenter must
        // exist before it receives the host's operation, and the interactors fetched last must be
        // ready before onViewCreated.
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        cartOperationHelper = new OperationPreferences(context);
        // Formats prices using the operation preferences and the current locale code from
        // LocaleManager.
        priceDisplayHelper = new PriceDisplayHelper(cartOperationHelper, LocaleManager.getInstance().getCurrentCode());
        presenter = createPresenter();
        operationModel = callback.getOperation();
        presenter.setProductConfig(operationModel);
        initCartInteractors();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The presenter is attached before the layout is inflated and bound; until onViewCreated
        // calls bindViews, the view fields it may touch are still null.
        presenter.attachView(this);
        MixPanelManager.getInstance(getContext()).registerSuperProperty("Access", "Product");

        return inflater.inflate(R.layout.fragment_product_detail, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the two request codes this fragment starts: 100 from openModelSelection and 101
        // from openPremiumSubscription. Only RESULT_OK with one of these codes is consumed here;
        // anything else goes to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // The model selection screen may return an active cart under
                // PRODUCT_ADDED_TO_CART_RESULT; when it is missing nothing is shown, but the
                // result is still consumed.
                if (data != null && data.getParcelableExtra("PRODUCT_ADDED_TO_CART_RESULT") != null) {
                    presenter.showActiveCart(
                            (CartStatus.ActiveCart) data.getParcelableExtra("PRODUCT_ADDED_TO_CART_RESULT"));
                }
                return;
            }
            if (requestCode == 101) {
                // After the premium subscription flow the operation is requested again through
                // refreshQuantityOptions.
                refreshQuantityOptions();
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Clearing the adapter makes isLoaded false and lets setupPictures build a new one for the
        // next view.
        pictureAdapter = null;
        picturesPager.setAdapter(null);
        if (sizeInfosView != null) {
            sizeInfosView.setOnClickListener(null);
        }

        if (quantitySpinner != null) {
            quantitySpinner.setOnTouchListener(null);
            quantitySpinner.setOnItemSelectedListener(null);
        }

        if (modelSpinner != null) {
            modelSpinner.setOnItemSelectedListener(null);
        }

        if (addToCartButton != null) {
            addToCartButton.setOnClickListener(null);
        }

        if (addToQueueButton != null) {
            addToQueueButton.setOnClickListener(null);
        }

        // The WebView is released here. removeAllViews runs before destroy, and the next view gets
        // a new WebView from bindViews.
        datasheetWebView.removeAllViews();
        datasheetWebView.destroy();
        // The layout listener may already be null when adjustDatasheetHeight removed it after
        // capping the height.
        if (layoutListener != null && datasheetContainer != null) {
            datasheetContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (shadowScrollListener != null && contentScroll != null) {
            contentScroll.getViewTreeObserver().removeOnScrollChangedListener(shadowScrollListener);
        }
        shadowScrollListener = null;

        // Pairs with the attachView call in onCreateView and runs after every listener has been
        // unhooked.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // With the host reference cleared, onCallbackAction does nothing until the next attach.
        callback = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The datasheet WebView is paused with the fragment and resumed again in onResume.
        datasheetWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        datasheetWebView.onResume();
        // The presenter is notified on every resume, not just the first.
        presenter.onViewStarted();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check prevents a second registration when onStart runs again without onStop;
        // onStop nulls the field so the next start registers a fresh listener.
        if (parallaxScrollListener == null) {
            parallaxScrollListener = this::translateParallax;

            if (contentScroll != null) {
                contentScroll.getViewTreeObserver().addOnScrollChangedListener(parallaxScrollListener);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Listeners are removed only when contentScroll exists; the fields are nulled so onStart
        // and addNavArrowListener can register new ones.
        if (contentScroll != null) {
            if (parallaxScrollListener != null) {
                contentScroll.getViewTreeObserver()
                        .removeOnScrollChangedListener(parallaxScrollListener);

                this.parallaxScrollListener = null;
            }

            if (navArrowsScrollListener != null) {
                contentScroll.getViewTreeObserver()
                        .removeOnScrollChangedListener(navArrowsScrollListener);

                this.navArrowsScrollListener = null;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound first because the layout listener, the presenter calls and
        // updatePictureRatio all use them. The cart coordinator is built from the interactors
        // fetched in onCreate, and the method ends by asking for the operation through
        // refreshQuantityOptions.
        bindViews(view);
        addLayoutListener();
        MixPanelManager.getInstance(getContext()).registerSuperProperty("Operation", operationModel);
        presenter.loadProduct();
        updatePictureRatio();
        presenter.onViewCreated();
        intentBuilder = new PremiumIntentBuilder(router);
        this.cartFeedbackPresenter = new CartErrorUiHandler();
        // The frozen-cart handler receives the order pipe intent builder, the unlock and refresh
        // interactors, the tracker and a crash reporter. cartFeedbackPresenter is also the
        // coordinator's error handler, so both paths share one instance.
        this.cartResultPresenter = new CartUiCoordinator(
                new CartFrozenUiHandler(
                        new OrderPipeIntentBuilder(router),
                        unlockCartInteractor,
                        cartRefreshInteractor,
                        frozenCartTracker,
                        new CrashReporter()
                ),
                cartFeedbackPresenter
        );
        refreshQuantityOptions();
    }

    /**
     * Reads the three cart collaborators from the member component, creating that component if
     * needed. onCreate calls it so they exist before onViewCreated uses them.
     */
    public final void initCartInteractors() {
        unlockCartInteractor = MemberComponentHolder.getOrCreateMemberComponent().getUnlockCartInteractor();
        cartRefreshInteractor = MemberComponentHolder.getOrCreateMemberComponent().getCartRefreshInteractor();
        frozenCartTracker = MemberComponentHolder.getOrCreateMemberComponent().getFrozenCartEventsTracker();
    }

    // ========================================================
    // UI BIND
    // ========================================================

    public final void bindViews(View container) {

        // Looks up each view of the inflated layout by id. findViewById returns null for any id
        // the layout lacks, which is why most methods check these fields before use.
        addToCartWithSpinnerView = container.findViewById(R.id.add_to_cart_with_spinner);
        productSubNameLabel = (TextView) container.findViewById(R.id.product_sub_name_lbl);
        onedayNavPopup = (TextView) container.findViewById(R.id.oneday_nav_popup);
        seeMoreView = container.findViewById(R.id.product_see_more);
        gradientView = container.findViewById(R.id.product_gradient);
        datasheetContainer = container.findViewById(R.id.product_datasheet_container);
        picturesPager = (ViewPager) container.findViewById(R.id.product_pictures_pager);
        picturesStepPager = (StepPagerStrip) container.findViewById(R.id.product_pictures_steppager);
        contentScroll = (ScrollView) container.findViewById(R.id.product_content_scroll);
        pagerFrame = container.findViewById(R.id.product_pager_frame);
        productNameLabel = (TextView) container.findViewById(R.id.product_name_lbl);
        priceLayout = container.findViewById(R.id.product_price_layout);
        priceValueLabel = (TextView) container.findViewById(R.id.product_price_value_lbl);
        retailPriceValueLabel =
                (TextView) container.findViewById(R.id.product_retailprice_value_lbl);
        crossPriceInfoIcon = (ImageView) container.findViewById(R.id.cross_price_info_icon);
        priceFrom = (TextView) container.findViewById(R.id.product_price_from);
        otherPriceLayout = container.findViewById(R.id.product_other_price_layout);
        otherPriceLabel = (TextView) container.findViewById(R.id.product_other_price_lbl);
        otherPriceValue = (TextView) container.findViewById(R.id.product_other_price_value_lbl);
        otherRetailPriceLayout = container.findViewById(R.id.product_other_retailprice_layout);
        otherRetailPriceLabel = (TextView) container.findViewById(R.id.product_other_retailprice_lbl);
        otherRetailPriceValue =
                (TextView) container.findViewById(R.id.product_other_retailprice_value_lbl);
        discountRateValue = (TextView) container.findViewById(R.id.product_discount_rate_value);
        operationHeaderImage = (ImageView) container.findViewById(R.id.product_operation_header_img);
        navArrowsGroup = (ViewGroup) container.findViewById(R.id.nav_arrows_include);
        onedayNavNext = (FloatingActionButton) container.findViewById(R.id.oneday_nav_next);
        onedayNavPrevious = (FloatingActionButton) container.findViewById(R.id.oneday_nav_previous);
        multiPaymentView = (MultiPaymentView) container.findViewById(R.id.product_multiple_payment);
        deliveryView = (ProductDeliveryView) container.findViewById(R.id.product_livraison_layout);
        deliveryPassAdvertisement = container.findViewById(R.id.product_delivery_pass_advertisement);
        alcoholWarningText = container.findViewById(R.id.product_warning_alcohol_abuse_text);
        eatMoveWarningLabel = (TextView) container.findViewById(R.id.product_warning_eat_move_lbl);
        contributionEnvPriceLabel =
                (TextView) container.findViewById(R.id.product_contributionEnv_price_lbl);
        ecoPartPriceLabel = (TextView) container.findViewById(R.id.product_ecoPart_price_lbl);
        copiePriveePriceLabel = (TextView) container.findViewById(R.id.product_copiePrivee_price_lbl);
        unavailableLabel = (TextView) container.findViewById(R.id.product_unavailable_lbl);
        addToCartButton = (KawaUiButton) container.findViewById(R.id.product_addToCart_btn);
        addToQueueButton = (Button) container.findViewById(R.id.product_addToQueue_btn);
        datasheetWebView = (VPWebView) container.findViewById(R.id.product_datasheet_web);
        sizeInfosView = (SizeInfosView) container.findViewById(R.id.info_size_lbl);
        modelSpinner = (Spinner) container.findViewById(R.id.product_model_spinner);
        modelText = (TextView) container.findViewById(R.id.product_model_text);
        quantitySpinner = (Spinner) container.findViewById(R.id.product_quantity_spinner);
        validateButton = (KawaUiButton) container.findViewById(R.id.product_validate_btn);
        waitView = container.findViewById(R.id.product_wait_view);
        wineQuoteView = (WineQuoteView) container.findViewById(R.id.product_wine_quote);
        insuranceView = container.findViewById(R.id.product_insurance_include);
        returnStatement = container.findViewById(R.id.product_detail_return_statement);
        engagementStatement = container.findViewById(R.id.product_detail_engagement_statement);
        buttonsLayout = container.findViewById(R.id.product_buttons);
        shadowAboveButtons = container.findViewById(R.id.shadow_above_buttons);
        premiumMessageInclude = container.findViewById(R.id.premium_message_include);
        notificationView = container.findViewById(R.id.notification);
        addToCartBanner = container.findViewById(R.id.add_to_cart_banner);
        // Tapping the banner's navigation opens the cart through onBannerNavigationClick.
        addToCartBanner.setOnClickNavigation(this::onBannerNavigationClick);

        // SeeMore
        if (seeMoreView != null) {
            seeMoreView.setOnClickListener(this::onSeeMoreClick);
        }

        // Multi payment view
        if (multiPaymentView != null) {
            // The fragment gets the multi-payment view's more-detail event through onMoreDetail.
            multiPaymentView.setListener(this);
        }
    }

    /**
     * Adapter for the banner's Kotlin callback; it opens the order pipe.
     */
    private Unit onBannerNavigationClick() {
        navigateToCart();
        return null;
    }

    public final void navigateToCart() {
        // Builds the order pipe intent from the shared router and starts it from the host
        // activity.
        startActivity(new OrderPipeIntentBuilder(router).orderPipeIntent(requireActivity()));
    }

    // ========================================================
    // ADAPTERS
    // ========================================================

    @Override
    public void setModelOptions(ProductFamily productFamily, boolean hasChulosSelection) {
        // Builds a new model adapter for the family's products and installs it. The selection
        // listener is removed first, so selection events from the new adapter reach no listener
        // until setModelSpinnerListener installs a fresh ModelSelectionListener.
        modelAdapter = new ProductSpinnerAdapter(getActivity(), priceDisplayHelper);
        modelAdapter.setProducts(productFamily.products, productFamily, hasChulosSelection);
        modelSpinner.setOnItemSelectedListener(null);
        modelSpinner.setAdapter(modelAdapter);
    }

    @Override
    public void setModelSpinnerListener() {
        if (modelSpinner != null) {
            modelSpinner.setOnItemSelectedListener(new ModelSelectionListener());
        }
    }

    @Override
    public void setupPictures(ProductFamily productFamily,
                              ProductDetailData operationModel) {

        // Runs once per view: while pictureAdapter exists, later calls are ignored, even for
        // another family.
        if (pictureAdapter == null) {
            pictureAdapter = new ProductPictureAdapter(
                    getChildFragmentManager(),
                    productFamily,
                    operationModel.getMediaConfig());

            picturesPager.setAdapter(pictureAdapter);
            // The step strip tracks the pager's pages.
            picturesStepPager.setViewPager(picturesPager);

            // We hide the step pager when there is not more than one picture
            if (!CollectionUtils.hasMoreThan(productFamily.pictures, 1)) {
                picturesStepPager.setVisibility(View.GONE);
            }
        }
    }

    /* ========================================================
     * Model
     * ======================================================== */

    @Override
    public int getModelPosition() {
        // -1 means the layout has no model spinner.
        return modelSpinner != null ? modelSpinner.getSelectedItemPosition() : -1;
    }

    @Override
    public void selectModel(int position) {
        if (modelSpinner != null) {
            // false selects the position without animation.
            modelSpinner.setSelection(position, false);
        }
    }

    @Override
    public void hideModelSpinner() {
        if (modelSpinner != null) {
            modelSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void hide() {
        // Only the model spinner is hidden; other selectors keep their visibility.
        hideModelSpinner();
    }

    @Override
    public void showModelSpinner() {
        if (modelSpinner != null) {
            modelSpinner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showValidateButton() {
        if (validateButton != null) {
            validateButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void disableModelSpinner() {
        if (modelSpinner != null) {
            modelSpinner.setEnabled(false);
        }
    }

    @Override
    public void enableModelSpinner() {
        if (modelSpinner != null) {
            modelSpinner.setEnabled(true);
        }
    }

    @Override
    public void clearAdapters() {
        // Empties the model and quantity adapters in place; the spinners keep those adapters, now
        // without items.
        if (modelAdapter != null) {
            modelAdapter.clear();
        }

        if (quantityAdapter != null) {
            quantityAdapter.clear();
        }
    }

    @Override
    public boolean hasModelSpinner() {
        return modelSpinner != null;
    }

    @Override
    public Product getModelProduct(int position) {
        // Reads from the adapter set by setModelOptions. It has no null check, so setModelOptions
        // must have run first.
        return modelAdapter.getItem(position);
    }

    @Override
    public int getModelCount() {
        // -1 when there is no model spinner; otherwise the item count of its current adapter,
        // which may be the one-item placeholder.
        return (modelSpinner != null) ? modelSpinner.getCount() : -1;
    }

    @Override
    public void setModelName(String modelFamilyName) {
        // Shows the sub-name label as the localized model prefix, a space and the family name; for
        // a name of Blue the text is the prefix followed by " Blue".
        if (productSubNameLabel != null) {
            productSubNameLabel.setVisibility(View.VISIBLE);
            String currentText = ResourceStrings.getString(
                    R.string.mobile_sales_product_text_product_modele_ipad,
                    requireContext());

            String modelText = currentText + " " + modelFamilyName;
            productSubNameLabel.setText(modelText);
        }
    }

    @Override
    public void hideModelName() {
        if (productSubNameLabel != null) {
            productSubNameLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showModelPlaceholder() {
        if (modelSpinner != null) {
            // The local list shadows the modelAdapter field, so the field keeps its previous
            // ProductSpinnerAdapter while the spinner shows a one-item prompt and is disabled.
            List<String> modelAdapter = new ArrayList<>();
            modelAdapter.add(getLocalizedString(R.string.mobile_sales_product_text_product_modele_ipad));
            TextSpinnerAdapter modelPlaceholderAdapter = new TextSpinnerAdapter<>(
                    getActivity(), modelAdapter);
            modelSpinner.setAdapter(modelPlaceholderAdapter);
            modelSpinner.setEnabled(false);
        }
    }

    @Override
    public void setPriceLabels(int productType) {
        // Each code from 1 to 8 selects its own pair of price and retail-price label strings; any
        // other code leaves both labels unchanged.
        switch (productType) {
            case 1:
                otherPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_vp_price_l));
                otherRetailPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_retail_price_l));
                break;
            case 2:
                otherPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_vp_price_cl));
                otherRetailPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_retail_price_cl));
                break;
            case 3:
                otherPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_vp_price_ml));
                otherRetailPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_retail_price_ml));
                break;
            case 4:
                otherPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_vp_price_kg));
                otherRetailPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_retail_price_kg));
                break;
            case 5:
                otherPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_vp_price_g));
                otherRetailPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_retail_price_g));
                break;
            case 6:
                otherPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_vp_price_m));
                otherRetailPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_retail_price_m));
                break;
            case 7:
                otherPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_vp_price_m2));
                otherRetailPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_retail_price_m2));
                break;
            case 8:
                otherPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_vp_price_m3));
                otherRetailPriceLabel.setText(getLocalizedString(R.string.mobile_sales_product_text_retail_price_m3));
                break;
            default:
                // Nothing
                break;
        }
    }

    @Override
    public void setModelText(String productFamilyName) {
        if (modelText != null) {
            // The local string shadows the modelText field, so the label is reached through
            // this.modelText; the text is the model prefix, a space and the family name.
            String modelText = getLocalizedString(R.string.mobile_sales_product_text_product_modele_ipad)
                    + " " + productFamilyName;
            this.modelText.setText(modelText);
            this.modelText.setVisibility(View.VISIBLE);
        }
    }

    private void onSeeMoreClick(View v) {
        // The presenter decides what reading more does.
        presenter.showReadMore();
    }

    @Override
    public void disableValidateButton() {
        // Without a context nothing changes; otherwise the button is disabled and gets the gray
        // rounded background.
        Context context = getContext();
        if (context != null) {
            if (validateButton != null) {
                validateButton.setEnabled(false);
                validateButton.setBackground(androidx.core.content.ContextCompat.getDrawable(
                        context, R.drawable.btn_gray_rounded));
            }
        }
    }

    @Override
    public void enableValidateButton() {
        if (validateButton != null) {
            // Only the enabled state is restored; the background set by disableValidateButton
            // stays as it is.
            validateButton.setEnabled(true);
        }
    }

    @Override
    public void hideValidateButton() {
        if (validateButton != null) {
            validateButton.setVisibility(View.GONE);
        }
    }

    private void onShowMorePremiumClick(View view) {
        // Opens the premium subscription with request code 101, which onActivityResult handles.
        openPremiumSubscription();
    }

    @Override
    public void setPremium(Premium premium) {
        showPremium(premium);
    }

    public final void showPremium(Premium premium) {
        // The show-more link appears only when the premium has a non-empty link, and then that
        // link is its text. Bold-tagged parts of the message are colored yellow_light, and the
        // icon depends on the premium type.
        premiumMessageInclude.setVisibility(View.VISIBLE);
        ImageView premiumIcon = premiumMessageInclude.findViewById(R.id.premium_icon);
        KawaUiTextView premiumText = premiumMessageInclude.findViewById(R.id.premium_message);
        KawaUiTextView showMorePremiumText = premiumMessageInclude.findViewById(R.id.show_more_premium_text);
        if (TextUtils.isEmpty(premium.getLink())) {
            showMorePremiumText.setVisibility(View.GONE);
        } else {
            showMorePremiumText.setVisibility(View.VISIBLE);
            showMorePremiumText.setText(premium.getLink());
            showMorePremiumText.setOnClickListener(this::onShowMorePremiumClick);
        }

        int color = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.yellow_light);

        premiumText.setText(TextSpanUtils.colorBoldTags(premium.getText(), color));
        setPremiumIcon(premium.premiumType(), premiumIcon);
    }

    public final void setPremiumIcon(OperationType operationType, ImageView icon) {
        Drawable drawable;
        // PREMIUM and UNKNOWN share the rounded premium icon and V_PASS has its own; any other
        // OperationType throws IllegalStateException.
        switch (operationType) {
            case PREMIUM:
                drawable = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_premium_rounded);
                break;
            case V_PASS:
                drawable = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_v_pass);
                break;
            case UNKNOWN:
                drawable = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_premium_rounded);
                break;
            default:
                throw new IllegalStateException("Unexpected premium type: " + operationType);
        }

        icon.setImageDrawable(drawable);
    }

    @Override
    public void loadHeaderImage(String url) {
        if (operationHeaderImage != null) {
            // Loads the header image from the url through MediaImagesKt when the header view
            // exists.
            MediaImagesKt.loadImageDefault(operationHeaderImage, url);
        }
    }

    @Override
    public void showPriceLayout() {
        if (priceLayout != null) {
            priceLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidePriceLayout() {
        if (priceLayout != null) {
            priceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hidePrice() {
        hidePriceLayout();
    }

    @Override
    public void hideDatasheet() {
        datasheetWebView.setVisibility(View.GONE);
    }

    @Override
    public void hideQuantitySpinner() {
        if (quantitySpinner != null) {
            quantitySpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showQuantitySpinner() {
        if (quantitySpinner != null) {
            quantitySpinner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showQuantityPlaceholder() {
        if (quantitySpinner != null) {
            List<String> quantityAdapter = new ArrayList<>();
            quantityAdapter.add(getLocalizedString(R.string.mobile_sales_product_text_product_quantity_ipad));
            TextSpinnerAdapter modelPlaceholderAdapter = new TextSpinnerAdapter<>(
                    getActivity(), quantityAdapter);
            quantitySpinner.setAdapter(modelPlaceholderAdapter);
            quantitySpinner.setEnabled(false);
        }
    }

    @Override
    public void disableQuantity() {
        if (quantitySpinner != null) {
            quantitySpinner.setEnabled(false);
        }
    }

    @Override
    public void setDiscountRate(int discountRate) {
        // A rate of 30 gives the text "-30 %". The price helper then adjusts the retail price and
        // discount visibility for that rate, even when the discount label is absent.
        if (discountRateValue != null) {
            String text = "-" + discountRate + " %";
            discountRateValue.setText(text);
            discountRateValue.setVisibility(View.VISIBLE);
        }
        priceDisplayHelper.updatePriceVisibility(retailPriceValueLabel, discountRateValue, discountRate);
    }

    @Override
    public void hideDiscountRate() {
        if (discountRateValue != null) {
            discountRateValue.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideInsurance() {
        if (insuranceView != null) {
            insuranceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideUnavailable() {
        unavailableLabel.setVisibility(View.GONE);
    }

    public void showUnavailable() {
        unavailableLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSoldOut(ProductFamily productFamily) {
        // Switches to the sold-out form: the price is grayed, the unavailable text comes from the
        // family's soldOutText or the default title when that is empty, and the action bar is
        // hidden. The unavailable label's visibility is not changed here.
        Context context = getContext();
        if (context == null) {
            return;
        }

        priceValueLabel.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.hot_gray));
        if (!TextUtils.isEmpty(productFamily.soldOutText)) {
            unavailableLabel.setText(productFamily.soldOutText);
        } else {
            unavailableLabel.setText(getLocalizedString(R.string.mobile_sales_product_product_unavailable_title));
        }

        if (buttonsLayout != null) {
            buttonsLayout.setVisibility(View.GONE);
            // With the buttons gone the scroll view's padding is cleared; this happens only when
            // buttonsLayout exists.
            contentScroll.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void hideRetailPriceLabel() {
        // INVISIBLE keeps the label's space in the layout, unlike the GONE that most hide methods
        // use.
        otherRetailPriceLabel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRetailPriceLabel() {
        otherRetailPriceLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeliveryPassSheet() {
        // The sheet exists only after showDeliveryPassAdvertisement has received a non-empty list.
        if (deliveryPassSheet != null) deliveryPassSheet.setSheetExpanded(false);
    }

    /**
     * Set by showDeliveryPassAdvertisement; showDeliveryPassSheet uses it without a null check.
     */
    public DeliveryPassBottomSheet deliveryPassSheet;

    @Override
    public void showDeliveryPassAdvertisement(
            int visibility,
            List<DeliveryPassProductFamily> deliveryPassProducts,
            Function0<Unit> learnMoreAction,
            Function1<DeliveryPassProductFamily, Unit> onPassSubmittedAction) {

        if (deliveryPassAdvertisement == null) {
            return;
        }

        // The given visibility is applied whenever the advertisement view exists. The bottom sheet
        // is looked up and wired only for a non-empty pass list; otherwise deliveryPassSheet keeps
        // its previous value.
        deliveryPassAdvertisement.setVisibility(visibility);
        if (!deliveryPassProducts.isEmpty()) {
            deliveryPassSheet = findView(R.id.bottom_sheet_delivery_pass_layout,
                    DeliveryPassBottomSheet.class);

            deliveryPassSheet.setDeliveryPasses(deliveryPassProducts);
            deliveryPassAdvertisement.setLearnMoreAction(learnMoreAction);
            deliveryPassSheet.setOnPassSubmittedAction(onPassSubmittedAction);
        }
    }


    @Override
    public void showOtherRetailPrice() {
        otherRetailPriceValue.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOtherPrices() {
        // Shows the other price and hides the other retail price. revealOtherPrices shows both and
        // hideOtherPrices hides both, and each acts only when both layouts exist.
        if (otherPriceLayout != null && otherRetailPriceLayout != null) {
            otherPriceLayout.setVisibility(View.VISIBLE);
            otherRetailPriceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideOtherRetailPrice() {
        otherRetailPriceValue.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideCopiePriveePrice() {
        copiePriveePriceLabel.setVisibility(View.GONE);
    }

    @Override
    public void showCopiePriveePrice(float amount) {
        // The amount is formatted by PriceFormatUtils and inserted into the localized template;
        // tapping the label opens the related explanation in a web view.
        copiePriveePriceLabel.setVisibility(View.VISIBLE);
        copiePriveePriceLabel.setText(
                StringUtils.format(getLocalizedString(R.string.mobile_sales_product_text_copie_long_v3),
                        PriceFormatUtils.format(amount, getActivity())));
        copiePriveePriceLabel.setOnClickListener(this::onCopiePriveeClick);
    }

    @Override
    public void addShadowScrollListener(boolean isOnePage) {
        // Registered only once per view. The isOnePage value captured in the lambda
        // is fixed at the first call, and later calls with a different value are ignored.
        if (shadowScrollListener == null) {
            shadowScrollListener = () -> onScrollShadowUpdate(isOnePage);
            if (contentScroll != null) {
                contentScroll.getViewTreeObserver().addOnScrollChangedListener(shadowScrollListener);
            }
        }
    }

    // Show shadow used to separate content from the footer
    private void onScrollShadowUpdate(boolean isOnePage) {
        updateShadowAboveButtons(contentScroll.getScrollY(), isOnePage);
    }

    // ========================================================
    // QUANTITY ADAPTERS
    // ========================================================

    @Override
    public void setQuantityOptions(List<Integer> quantityList) {
        // Installs a fresh quantity adapter with its touch and selection listeners; onDestroyView
        // removes both listeners.
        quantityAdapter = new TextSpinnerAdapter<>(getActivity(), quantityList);
        quantitySpinner.setAdapter(quantityAdapter);
        quantitySpinner.setOnTouchListener(new QuantityTouchListener());
        quantitySpinner.setOnItemSelectedListener(new QuantitySelectionListener());
    }

    @Override
    public void addQuantityOne() {
        if (quantityAdapter != null) {
            // Appends the quantity 1 to the current options; it is ignored before
            // setQuantityOptions has run.
            quantityAdapter.add(1);
        }
    }

    @Override
    public void updateQuantityOptions(List<Integer> quantityList) {
        // Replaces the quantity items in place, enables validation only for a non-empty list, then
        // opens the dropdown with performClick. setQuantityOptions must have created the adapter
        // first.
        quantityAdapter.clear();
        quantityAdapter.addAll(quantityList);
        if (validateButton != null) {
            validateButton.setEnabled(quantityList.size() > 0);
        }

        quantitySpinner.performClick();
    }

    @Override
    public void selectQuantity(int quantity) {
        if (quantitySpinner != null) {
            // The argument is used as a spinner position and applied without animation.
            quantitySpinner.setSelection(quantity, false);
        }
    }

    @Override
    public int getQuantityAt(int position) {
        // Unboxes the adapter's Integer at that position; quantityAdapter must already exist.
        return (int) quantityAdapter.getItem(position);
    }

    @Override
    public int getQuantityCount() {
        return (quantitySpinner != null) ? quantitySpinner.getCount() : -1;
    }

    @Override
    public int getQuantityPosition() {
        // -1 when the spinner is absent or not VISIBLE, so a hidden spinner reports no selection.
        return (quantitySpinner != null && quantitySpinner.getVisibility() == View.VISIBLE)
                ? quantitySpinner.getSelectedItemPosition() : -1;
    }

    @Override
    public boolean hasQuantitySpinner() {
        return quantitySpinner != null;
    }

    @Override
    public void setQuantityEnabled(int valueFlag) {
        if (quantitySpinner != null) {
            // Only a flag of 1 enables the spinner; any other value disables it.
            quantitySpinner.setEnabled(valueFlag == 1);
        }
    }

    @Override
    public boolean isSelectorHidden() {
        // false when there is no model spinner at all; true only for an existing spinner that is
        // GONE or INVISIBLE.
        return modelSpinner != null && modelSpinner.getVisibility() != View.VISIBLE;
    }

    @Override
    public boolean hasProductSelection() {
        // Product selection exists when the layout contains the add-to-cart-with-spinner block.
        return addToCartWithSpinnerView != null;
    }

    @Override
    public void setAvailable(boolean available) {
        // true hides the unavailable label and false shows it.
        unavailableLabel.setVisibility(available ? View.GONE : View.VISIBLE);
    }

    /**
     * The screen counts as loaded once the family's pictures are set up.
     */
    @Override
    public boolean isLoaded() {
        return pictureAdapter != null;
    }

    @Override
    public boolean isQuantitySelectorEnabled() {
        return quantitySpinner != null && quantitySpinner.isEnabled();
    }

    @Override
    public void hideCrossPriceIcon() {
        if (crossPriceInfoIcon != null) {
            crossPriceInfoIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCrossPriceIcon() {
        // Showing the icon also wires both the icon and the retail price to openCrossPriceInfo;
        // retailPriceValueLabel is not null-checked here.
        if (crossPriceInfoIcon != null) {
            crossPriceInfoIcon.setVisibility(View.VISIBLE);
            crossPriceInfoIcon.setOnClickListener(this::onCrossPriceInfoClick);
            retailPriceValueLabel.setOnClickListener(this::onRetailPriceClick);
        }
    }

    public final KawaUiPopover buildCrossPricePopover(String text, boolean withShippingAction) {
        // Anchors an alternative-style popover below the start of the cross-price icon, with its
        // arrow at the top start, and lets an outside touch dismiss it. With withShippingAction it
        // adds an action button whose tap dismisses the popover and asks the presenter for the
        // cross-price modal.
        KawaUiPopover.Builder builder = new KawaUiPopover.Builder(requireContext())
                .anchorView(crossPriceInfoIcon)
                .textIfPresent(text)
                .popoverType(PopoverStyle.ALTERNATIVE)
                .gravity(PopoverGravityCopy.BOTTOM_START)
                .arrowGravity(PopoverGravity.TOP_START)
                .outsideTouchable(true);
        if (withShippingAction) {
            builder.actionText(R.string.mobile_sales_catalog_popin_shipping_info_cta)
                    .onActionListener(this::onPopoverActionClick);
        }
        return builder.build();
    }

    private Unit onPopoverActionClick(KawaUiPopover popover) {
        popover.dismiss();
        presenter.showCrossPriceModal();
        // The popover listener is a Kotlin function type, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }

    @Override
    public void showCrossPricePopover(String text, boolean withShippingAction) {
        // A new popover is built on each call.
        buildCrossPricePopover(text, withShippingAction).show();
    }

    @Override
    public void showCrossPriceModal(CrossPriceModalContent content) {
        // Passes the content as a parcelable under PARAM_MODAL_CUSTOM_CONTENT and shows the modal
        // in the child fragment manager, tagged with the modal class's canonical name.
        CrossPriceModalFragment crossPriceModalFragment = new CrossPriceModalFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("PARAM_MODAL_CUSTOM_CONTENT", content);
        crossPriceModalFragment.setArguments(arguments);

        crossPriceModalFragment.show(getChildFragmentManager(), CrossPriceModalFragment.class.getCanonicalName());
    }

    @Override
    public void showCartFeedback(CartException ex) {
        // Shows the cart error in notificationView through the shared error handler.
        cartFeedbackPresenter.handleCartException(ex, notificationView, requireContext());
    }

    @Override
    public void handleCartResult(CartStatus.ActiveCart activeCart) {
        // The coordinator gets notificationView, the host activity and showAddToCartFeedback as
        // the callback that shows the banner.
        cartResultPresenter.handleCartState(activeCart, notificationView, requireActivity(), this::showAddToCartFeedback);
    }

    /**
     * Packs the product id, the family's label, id, prices and stock flag, the operation's name,
     * category, code, opening time and sectors, and the chosen quantity into the queue dialog's
     * data.
     */
    @Override
    public void showAddToQueueDialog(ProductDetailData productDetailData,
                                     ProductFamily productFamily,
                                     Product product,
                                     int quantity) {

        // Only the first picture's medium URL is sent, or the family's main picture URL when there
        // is none.
        FragmentNavigationUtils.showDialog(this,
                AddProductToQueueDialogFragment.newInstance(new AddProductToQueueData(
                        product.id,
                        productFamily.getProductLabel(),
                        productFamily.id,
                        productFamily.price,
                        productFamily.retailPrice,
                        productFamily.hasStock(),
                        productDetailData.getOperationFullName(),
                        productDetailData.getOperationCategory(),
                        productDetailData.getOperationCode(),
                        productDetailData.getOperationOpeningTimeOfDay(),
                        productDetailData.getOperationSaleSector(),
                        productDetailData.getOperationSaleSubSector(),
                        quantity,
                        !CollectionUtils.isEmptyArray(productFamily.pictures) ? productFamily.pictures[0].getMediumUrl() : productFamily.mainPictureUrl)));
    }


    @Override
    public void showReopenOrderDialog(List<LegacyCartItem> modifiableOperations,
                                      Product product,
                                      int selectedQuantity,
                                      ProductFamily productFamily,
                                      ProductDetailData productDetailData) {

        // The reopen dialog receives the operation as a CartOperation built from the same six
        // operation fields used for the queue dialog.
        CartOperation cartOperation = new CartOperation(productDetailData.getOperationFullName(),
                productDetailData.getOperationCode(),
                productDetailData.getOperationCategory(),
                productDetailData.getOperationOpeningTimeOfDay(),
                productDetailData.getOperationSaleSector(),
                productDetailData.getOperationSaleSubSector());

        FragmentNavigationUtils.showDialog(this,
                ReopenOrderDialogFragment.newInstance(cartOperation, modifiableOperations,
                        productFamily, product, selectedQuantity));
    }

    @Override
    public void showMultiPaymentDialog(Product product, ProductDetailData productDetailData) {
        // Needs a BaseActivity host; without one no dialog is shown. The dialog is shown from the
        // activity, not from this fragment.
        BaseActivity activity = getBaseActivity();
        if (activity == null) {
            return;
        }

        FragmentNavigationUtils.showDialogFromActivity(activity,
                MultiPaymentDialogFragment.newInstance(product, productDetailData.getOperationCode()));
    }

    @Override
    public void onMoreDetail() {
        // Called by MultiPaymentView through MoreDetailListener.
        presenter.showProductDetails();
    }

    // ========================================================
    // View interface
    // ========================================================

    @Override
    public void setPriceText(float price) {
        if (priceValueLabel != null) {
            // Formats the price with superscript cents through TextSpanUtils.
            priceValueLabel.setText(TextSpanUtils.formatPriceWithSuperscriptCents(price, getActivity(), null));
        }
    }

    @Override
    public void setRetailPrice(float price, String priceValue) {
        // A price of 0 or less leaves the label untouched. The strike-through flag is ORed into
        // the existing paint flags, so other flags are kept.
        if (retailPriceValueLabel != null && price > 0f) {
            retailPriceValueLabel.setText(TextSpanUtils.formatPriceWithSuperscriptCents(price, getActivity(), priceValue));
            retailPriceValueLabel.setVisibility(View.VISIBLE);
            retailPriceValueLabel.setPaintFlags(retailPriceValueLabel.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public void setOtherPrices(float price, float retailPrice) {
        // Both values are formatted the same way, and neither view is null-checked.
        otherPriceValue.setText(TextSpanUtils.formatPriceWithSuperscriptCents(price, getActivity(), null));
        otherRetailPriceValue.setText(TextSpanUtils.formatPriceWithSuperscriptCents(retailPrice, getActivity(), null));
    }

    @Override
    public void openModelSelection(ProductFamily productFamily, ProductDetailData productDetailData) {
        // Starts the selection screen with request code 100 for this fragment's operationModel and
        // the current product id, and onActivityResult reads the result back. The activity then
        // slides the new screen up.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = ProductModelSelectionActivity.createSelectionIntent(activity,
                operationModel, productFamily, false, false, ProductIdGenerator.getCurrentId());
        startActivityForResult(intent, 100);

        // Transition effect
        activity.overridePendingTransition(R.anim.slide_in_up, 0);
    }

    @Override
    public void openReturnPolicy() {
        // Opens the reinsurance screen on its RETURN page; openEngagementPolicy opens the
        // ENGAGEMENT page.
        requireActivity().startActivity(
                ReinsuranceActivity.newIntent(requireActivity(), ReinsuranceType.RETURN));
    }

    @Override
    public void openEngagementPolicy() {
        requireActivity().startActivity(
                ReinsuranceActivity.newIntent(requireActivity(), ReinsuranceType.ENGAGEMENT));
    }

    @Override
    public void startCartTimer(long remainingSeconds) {
        // The shared CartTimer state is updated with remainingSeconds before the cart update
        // broadcast is sent, so the new value is in place when it goes out.
        CartTimer.CartTimerState.updateRemaining(remainingSeconds, true);
        ToolbarBaseActivity.sendCartUpdateBroadcast(requireContext());
    }

    public void scrollPicturesTo(int position, String imageTransitionName) {
        // Jumps to the page without smooth scrolling, then hands the pager and transition name to
        // SharedElementTransitions.
        picturesPager.setCurrentItem(position, false);
        SharedElementTransitions.postponeSharedElementEnter(requireActivity(), picturesPager, imageTransitionName);
    }

    public final void addLayoutListener() {
        // Registers the datasheet height cap only when the context and all three datasheet views
        // exist; the listener keeps the context of this call.
        final Context context = getContext();
        if (context != null && datasheetContainer != null && gradientView != null && seeMoreView != null) {
            layoutListener = () -> adjustDatasheetHeight(context);
            datasheetContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void loadDatasheet(ProductFamily productFamily) {
        // Makes the web view visible and loads the family's datasheet URL into it.
        datasheetWebView.setVisibility(View.VISIBLE);
        datasheetWebView.loadUrl(productFamily.datasheet);
    }

    @Override
    public void setProductName(ProductFamily productFamily) {
        if (productNameLabel != null) {
            // Rosedeal families show their title, centered, with margins of 10, 10, 10 and 24
            // pixels. Other families show the first product's designation, so their product array
            // must not be empty.
            if (productFamily instanceof ProductFamilyRosedeal) {
                productNameLabel.setText(productFamily.title);
                productNameLabel.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) productNameLabel.getLayoutParams();
                params.setMargins(10, 10, 10, 24);
            } else {
                productNameLabel.setText(productFamily.products[0].designation);
            }
            productNameLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProductName() {
        if (productNameLabel != null) {
            productNameLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setWarningVisible(boolean visible) {
        // Only the alcohol warning follows this flag.
        setAlcoholWarningVisible(visible);
    }

    @Override
    public void setEatMoveWarning(ProductFamily family) {
        Context context = getContext();
        // The text is the family's warnings entry under key 2, turned into a resource key,
        // resolved to text and parsed as HTML.
        if (context != null && eatMoveWarningLabel != null) {
            eatMoveWarningLabel.setVisibility(View.VISIBLE);
            eatMoveWarningLabel
                    .setText(AndroidUtils.fromHtml(ResourceStrings.resolveText(context,
                            ResourceStrings.toResourceKey(family.warnings.get(
                                    Integer.valueOf(2))))));
        }
    }

    @Override
    public void setEcoTaxText(ProductFamily productFamily) {
        if (contributionEnvPriceLabel != null) {
            contributionEnvPriceLabel.setVisibility(View.VISIBLE);
            // Formats the family's ecoTaxAmount into the localized template; tapping the label
            // opens its explanation in a web view.
            contributionEnvPriceLabel.setText(
                    StringUtils.format(getLocalizedString(R.string.mobile_sales_product_text_ecopartdee_long_v3),
                            PriceFormatUtils.format(productFamily.ecoTaxAmount, getActivity())));
            contributionEnvPriceLabel.setOnClickListener(this::onEcoTaxClick);
        }
    }

    @Override
    public void showEcoPart(Product product) {
        if (ecoPartPriceLabel != null) {
            ecoPartPriceLabel.setVisibility(View.VISIBLE);
            // Uses the product's ecoContributionAmount, whereas setEcoTaxText reads the family's
            // amount.
            ecoPartPriceLabel.setText(
                    StringUtils.format(getLocalizedString(R.string.mobile_sales_product_text_ecopart_long_v3),
                            PriceFormatUtils.format(product.ecoContributionAmount, getContext())));
            ecoPartPriceLabel.setOnClickListener(this::onEcoPartClick);
        }
    }

    @Override
    public void hideEcoPart() {
        if (ecoPartPriceLabel != null) {
            ecoPartPriceLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideContributionEnv() {
        if (contributionEnvPriceLabel != null) {
            contributionEnvPriceLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideEatMoveWarning() {
        if (eatMoveWarningLabel != null) {
            eatMoveWarningLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupAddToCartButton() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // The validate button gets an AddToCartClickListener. Its text is the operation's
        // call-to-action when that is non-empty, otherwise the default add-to-cart label.
        validateButton.setOnClickListener(new AddToCartClickListener());

        String text = !TextUtils.isEmpty(cartOperationHelper.getCallToActionDisplay())
                ? cartOperationHelper.getCallToActionDisplay()
                : ResourceStrings.getString(R.string.mobile_sales_product_button_add_to_cart, context);

        validateButton.setText(text);
    }

    @Override
    public boolean hasWaitView() {
        return waitView != null;
    }

    @Override
    public void showWaitView() {
        if (waitView != null) {
            waitView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideWaitView() {
        if (waitView != null) {
            waitView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setExternalOfferText() {
        String text;

        // Same call-to-action fallback as setupAddToCartButton, but with the external-offer label;
        // the text goes on addToCartButton when it exists, otherwise on validateButton.
        if (!TextUtils.isEmpty(cartOperationHelper.getCallToActionDisplay())) {
            text = cartOperationHelper.getCallToActionDisplay();
        } else {
            text = getLocalizedString(R.string.mobile_sales_home_button_access_external_offer);
        }

        if (addToCartButton != null) {
            addToCartButton.setText(text);
        } else {
            validateButton.setText(text);
        }
    }

    @Override
    public void bindMultiPayment(Product product) {
        if (multiPaymentView != null) {
            multiPaymentView.bindProduct(product);
        }
    }

    @Override
    public void hideRetailPrice() {
        if (retailPriceValueLabel != null) {
            retailPriceValueLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindDelivery(ProductDeliveryData model) {
        if (deliveryView != null) {
            // The deposit flag passed to the delivery view comes from
            // priceDisplayHelper.isLayoutC().
            boolean depositAvailable = priceDisplayHelper.isLayoutC();
            deliveryView.setVisibility(View.VISIBLE);
            deliveryView.bindDeliveryData(model, depositAvailable);
        }
    }

    @Override
    public void bindSizeInfos(ProductDetailData productDetailData) {
        if (sizeInfosView != null) {
            // Passes the size chart URL from the operation data to the size view.
            sizeInfosView.setSizeGuideUrl(productDetailData.getSizeChartUrl());
        }
    }

    @Override
    public void setAddButtonText() {
        String text = ResourceStrings.getString(
                R.string.mobile_sales_product_button_choose_product, getActivity());
        // addToCartButton is not null-checked here, unlike in most other methods that use it.
        addToCartButton.setText(text);
    }

    @Override
    public void hideOtherPrices() {
        if (otherPriceLayout != null && otherRetailPriceLayout != null) {
            otherPriceLayout.setVisibility(View.GONE);
            otherRetailPriceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean hasAddButton() {
        return addToCartButton != null;
    }

    @Override
    public void showAddToQueueButton() {
        if (addToCartButton != null) {
            // The add button becomes INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            addToCartButton.setVisibility(View.INVISIBLE);
        }

        if (addToQueueButton != null) {
            addToQueueButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        // Shows WaitDialog with the host activity; the embedded waitView is handled separately by
        // showWaitView.
        WaitDialog.show(getActivity());
    }

    @Override
    public void revealOtherPrices() {
        if (otherPriceLayout != null && otherRetailPriceLayout != null) {
            otherPriceLayout.setVisibility(View.VISIBLE);
            otherRetailPriceLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void resetDatasheetLayout() {
        // Reverses adjustDatasheetHeight: the height goes back to wrap_content and the gradient
        // and see-more are hidden. It does not register the layout listener again.
        if (datasheetContainer != null && gradientView != null && seeMoreView != null) {
            datasheetContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            gradientView.setVisibility(View.GONE);
            seeMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void addNavArrowListener() {
        // Registers updateNavArrowsVisibility once until onStop clears it; setupNavAnimations must
        // already have built the slide animations that it starts.
        if (navArrowsScrollListener == null) {
            this.navArrowsScrollListener = this::updateNavArrowsVisibility;
            if (contentScroll != null) {
                contentScroll.getViewTreeObserver().addOnScrollChangedListener(navArrowsScrollListener);
            }
        }
    }

    @Override
    public void hidePriceFrom() {
        if (priceFrom != null) {
            priceFrom.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPriceFrom() {
        // Besides showing the label, it sets the top margin to 0 on priceLayout's current params;
        // priceLayout is not null-checked.
        if (priceFrom != null) {
            priceFrom.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) priceLayout.getLayoutParams();
            params.topMargin = 0;
        }
    }

    @Override
    public void updateAddButton(boolean hasStock) {
        // Without stock the add button stays visible but disabled, with the registered-stock
        // label; with stock it is left as it is. The queue button is hidden in both cases.
        if (addToCartButton != null) {
            if (!hasStock) {
                addToCartButton.setVisibility(View.VISIBLE);
                addToCartButton.setText(getLocalizedString(R.string.mobile_sales_catalog_cta_queue_stock_registered));
                addToCartButton.setEnabled(false);
            }
        }

        if (addToQueueButton != null) {
            addToQueueButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateActionButtons(boolean depositAvailable) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Reverses the sold-out look: the price returns to the theme's foreground color and the
        // buttons layout is shown. The add button is enabled and shown only when no deposit is
        // available, and the queue button is always hidden.
        int foregroundColor = ThemeKt.resolveThemeAttrData(context, android.R.attr.colorForeground);
        priceValueLabel.setTextColor(foregroundColor);

        if (addToCartButton != null && !depositAvailable) {
            addToCartButton.setEnabled(true);
            addToCartButton.setVisibility(View.VISIBLE);
        }

        if (addToQueueButton != null) {
            addToQueueButton.setVisibility(View.GONE);
        }

        if (buttonsLayout != null) {
            buttonsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean hasCanonicalIcon() {
        // Reports whether the cross-price info icon exists in the layout.
        return crossPriceInfoIcon != null;
    }

    @Override
    public boolean isActivityMissing() {
        return getActivity() == null;
    }

    @Override
    public void refreshPresenter() {
        // Forwards to the presenter's refreshView.
        presenter.refreshView();
    }

    @Override
    public void setEngagementVisible(boolean visible) {
        if (engagementStatement != null) {
            engagementStatement.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setUnavailableState() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Disables the validate button, removes its click handler and relabels it with the
        // registered-stock text, keeping the gray background.
        disableValidateButton();
        validateButton.setOnClickListener(null);
        validateButton.setText(getLocalizedString(R.string.mobile_sales_catalog_cta_queue_stock_registered));
        validateButton.setBackground(
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_gray_rounded));
    }

    @Override
    public void bindWineQuote(ProductFamily productFamily) {
        if (wineQuoteView != null) {
            wineQuoteView.bind(productFamily);
        }
    }

    public final void updatePictureRatio() {
        // Skipped until the operation is known, the fragment is added and the pager is bound; the
        // ratio string comes from the subclass's getDimensionRatio.
        if (operationModel != null && isAdded() && picturesPager != null) {
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) picturesPager.getLayoutParams();
            // Update the image dimension ratio
            params.dimensionRatio = getDimensionRatio();
            picturesPager.setLayoutParams(params);
        }
    }

    public void setupNavAnimations(final String preference) {
        // Chains three animations. Sliding in shows the arrows and, if the preference is not set,
        // fades in the hint, whose end calls clearPreference for the same key and removes the hint
        // 5000 ms later. Sliding out hides the arrows and removes the hint.
        onedayNavNext.setOnClickListener(this::onNextPictureClick);
        onedayNavPrevious.setOnClickListener(this::onPreviousPictureClick);

        final Animation fadeInAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        fadeInAnimation.setDuration(300L);
        fadeInAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Remember that the pop-up has been displayed
                PreferencesManager.clearPreference(preference);

                // The Handler is created on the current thread, so the removal runs there after
                // 5000 ms.
                new Handler().postDelayed((Runnable) this::removePopover,
                        5000L);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                onedayNavPopup.setVisibility(View.VISIBLE);
            }

            private void removePopover() {
                // Checks the fields again because the delayed removal may run after the views are
                // gone.
                if (onedayNavPopup != null && navArrowsGroup != null) {
                    onedayNavPopup.setVisibility(View.GONE);
                    navArrowsGroup.removeView(onedayNavPopup);
                }
            }
        });

        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
        slideInAnimation.setDuration(500L);
        slideInAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (!PreferencesManager.isSet(preference)) {
                    // Only the PREFERENCE_ONE_DAY_POPUP key sets the hint text here; other keys
                    // keep the popup's existing text.
                    if (preference.equals("PREFERENCE_ONE_DAY_POPUP")) {
                        onedayNavPopup.setText(
                                getLocalizedString(R.string.mobile_sales_product_popover_text_navigation_cross_oneday));
                    }
                    onedayNavPopup.startAnimation(fadeInAnimation);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                navArrowsGroup.setVisibility(View.VISIBLE);
                // Set at animation start, so a scroll during the animation does not start it
                // again.
                navArrowsShown = true;
            }
        });

        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);
        slideOutAnimation.setDuration(500L);
        slideOutAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                navArrowsGroup.setVisibility(View.GONE);
                onedayNavPopup.setVisibility(View.GONE);
                // Removing the popup from navArrowsGroup takes it out of the hierarchy; nothing
                // here adds it back.
                navArrowsGroup.removeView(onedayNavPopup);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                navArrowsShown = false;
            }
        });
    }

    @Override
    public boolean isOnePageProduct() {
        // Identifies the one-page subclass by its type.
        return this instanceof OnePageProductFragment;
    }

    @Override
    public void setValidateButton() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Makes the validate button the desktop-queue action: a tap sends the current selections
        // through onValidateClick, and the quantity spinner is disabled.
        String text = ResourceStrings.getString(R.string.mobile_sales_catalog_cta_desktop_queue_stock, context);
        validateButton.setText(text);
        validateButton.setOnClickListener(this::onValidateClick);
        disableQuantity();
    }

    @Override
    public String getScreenName() {
        // TAG is the simple name of this base class, so every subclass reports the same screen
        // name.
        return TAG;
    }

    @Override
    public boolean isTabletLayout() {
        final Context context = getContext();
        return context != null && ResourceUtils.isTablet(context);
    }

    @Override
    public boolean isSizeInfoVisible() {
        return sizeInfosView != null && sizeInfosView.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isWideLayout() {
        final Context context = getContext();
        return context != null && ResourceUtils.isWideScreen(context);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onCallbackAction(String actionName, int actionArg) {
        // Forwards to the host only while attached.
        if (callback != null) {
            callback.onCallbackAction(actionName, actionArg);
        }
    }

    // ========================================================
    // STATEMENT
    // ========================================================

    @Override
    public void bindStatementListeners() {
        if (returnStatement != null) {
            // A tap on the return statement goes to presenter.onBackClicked and a tap on the
            // engagement statement goes to onMoreInfoClicked.
            returnStatement.setOnClickListener(this::onReturnStatementClick);
        }

        if (engagementStatement != null) {
            engagementStatement.setOnClickListener(this::onEngagementStatementClick);
        }
    }

    // ========================================================
    // Button listener
    // ========================================================

    @Override
    public void bindButtonListeners() {
        // Without a context no listener is set; each button is wired only when it exists in the
        // layout.
        if (getContext() == null) {
            return;
        }

        if (addToCartButton != null) {
            addToCartButton.setOnClickListener(this::onAddToCartClick);
        }

        if (addToQueueButton != null) {
            addToQueueButton.setOnClickListener(this::onAddToQueueClick);
        }
    }

    // ========================================================
    // PUBLIC
    // ========================================================

    public abstract String getDimensionRatio();

    /**
     * Called once from onCreate, and the result is stored in presenter.
     */
    public abstract P createPresenter();

    public final void refreshQuantityOptions() {
        // Asks the presenter to load the operation with a count of 8 on tablets or 3 otherwise,
        // plus the operation id. It runs at the end of onViewCreated and after a successful
        // premium flow.
        int count = ResourceUtils.isTablet(requireActivity()) ? 8 : 3;
        int universeId = operationModel.getOperationId();
        presenter.loadOperation(count, universeId);
    }

    public final void openCrossPriceInfo() {
        // Both the info icon and the retail price lead here, and the presenter decides what the
        // tooltip shows.
        presenter.showRetailTooltip();
    }

    public final void openPremiumSubscription() {
        // Request code 101 makes onActivityResult reload through refreshQuantityOptions on
        // success.
        startActivityForResult(intentBuilder.premiumIntent(requireActivity()), 101);
    }

    // ========================================================
    // PRIVATE
    // ========================================================

    public final void setAlcoholWarningVisible(Boolean visible) {
        // visible is a boxed Boolean and is unboxed by the if test.
        if (alcoholWarningText != null) {
            if (visible) {
                alcoholWarningText.setVisibility(View.VISIBLE);
            } else {
                alcoholWarningText.setVisibility(View.GONE);
            }
        }
    }

    // ========================================================
    // CALLBACK
    // ========================================================

    @Override
    public void showDeliveryPassSheet() {
        // Expands the sheet without a null check, so it works only after
        // showDeliveryPassAdvertisement has received a non-empty list.
        deliveryPassSheet.setSheetExpanded(true);
    }

    /**
     * Callback class used to communicate with the parent activity.
     */
    public interface ProductDetailCallback extends CrossSellAdapter.CrossSellListener {

        /**
         * Receives the action names and arguments forwarded by the fragment's onCallbackAction.
         */
        void onCallbackAction(String actionName, int actionArg);

        /**
         * Read once in onCreate as this fragment's operationModel.
         */
        ProductDetailData getOperation();

        ArianeInfo getArianeInfo();
    }

    private void adjustDatasheetHeight(Context context) {
        // Runs on each layout pass until the container is taller than 300 dp; then it removes
        // itself, caps the height at 300 dp and shows the gradient and see-more. A container of
        // 250 dp leaves the listener in place for later passes.
        if (datasheetContainer.getHeight() > ResourceUtils.dpToPx(context, 300)) {

            datasheetContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

            datasheetContainer.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ResourceUtils.dpToPx(context, 300)));

            gradientView.setVisibility(View.VISIBLE);
            seeMoreView.setVisibility(View.VISIBLE);
            layoutListener = null;
        }
    }

    /**
     * Update the shadow / gradient visibility.
     *
     * @param currentScroll the current scrolling status
     * @param isOnePage     indicate if it is a one page product
     */
    public final void updateShadowAboveButtons(int currentScroll, boolean isOnePage) {
        // For a product that is not one-page the shadow stays GONE at any scroll; for a one-page
        // product, a scroll of 0 hides it and any positive scroll shows it.
        if (shadowAboveButtons != null) {
            // Only shown once the content has been scrolled
            int visibility = currentScroll > 0 && isOnePage
                    ? View.VISIBLE : View.GONE;

            shadowAboveButtons.setVisibility(visibility);
        }
    }

    /**
     * Animate the parallax effect by moving the ViewPager.
     */
    private void translateParallax() {
        // No parallax on tablets
        FragmentActivity activity = getActivity();
        if (activity == null || ResourceUtils.isTablet(activity)) {
            return;
        }

        // Both views move down by half the scroll, so they lag behind the content; a scroll of 400
        // px moves them by 200 px.
        final int currentScrollY = contentScroll.getScrollY();
        if (pagerFrame != null) {
            pagerFrame.setTranslationY(currentScrollY * 0.5f);
        }

        if (picturesStepPager != null) {
            picturesStepPager.setTranslationY(currentScrollY * 0.5f);
        }
    }

    /**
     * Update visibility of product navigation arrows.
     */
    private void updateNavArrowsVisibility() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // On a phone, with the price at y 600 and the insurance at y 2000 and 100 high, the
        // borders are 600 and 2000 - 200 = 1800. Scrolling to 700 with the arrows hidden slides
        // them in, and scrolling back to 500 or on to 1900 slides them out. Tablets subtract five
        // insurance heights instead of two.
        int scrollY = contentScroll.getScrollY();
        int firstBorderOverlay = (int) priceLayout.getY();

        int scaleFactor = ResourceUtils.isTablet(context) ? 5 : 2;
        int secondBorderOverlay = (int) insuranceView.getY()
                - (insuranceView.getHeight() * scaleFactor);

        // The arrows are shown between the price block and the insurance block
        if (scrollY > firstBorderOverlay && scrollY < secondBorderOverlay && !navArrowsShown) {
            // A scroll exactly on a border matches no branch, because every comparison is strict.
            navArrowsGroup.startAnimation(slideInAnimation);
        } else if (scrollY < firstBorderOverlay  // top of screen
                && navArrowsShown) {
            navArrowsGroup.startAnimation(slideOutAnimation);
        } else if (scrollY > secondBorderOverlay // bottom of screen
                && navArrowsShown) {
            navArrowsGroup.startAnimation(slideOutAnimation);
        }
    }

    private Unit showAddToCartFeedback(CartStatus.ActiveCart activeCart) {
        // Shows the banner for the active cart with the DEFAULT source; handleCartResult passes it
        // to the coordinator as the callback.
        addToCartBanner.showCartState(activeCart, AddToCartBannerConstants.Source.DEFAULT);
        return Unit.INSTANCE;
    }

    // ========================================================
    // CLICK LISTENERS
    // ========================================================

    private void onEcoTaxClick(View view) {
        // Each of the three price notes opens its own resource string in WebViewActivity.
        startActivity(WebViewActivity.createResourceIntent(getActivity(), R.string.mobile_sales_product_text_deee_more));
    }

    private void onEcoPartClick(View view) {
        startActivity(WebViewActivity.createResourceIntent(getActivity(), R.string.mobile_sales_product_text_ecopart_more));
    }

    private void onCopiePriveeClick(View view) {
        startActivity(WebViewActivity.createResourceIntent(getActivity(), R.string.mobile_sales_product_text_copie_more));
    }

    private void onEngagementStatementClick(View v) {
        presenter.onMoreInfoClicked();
    }

    private void onReturnStatementClick(View v) {
        presenter.onBackClicked();
    }

    private void onNextPictureClick(View v) {
        presenter.onNextProductClicked();
    }

    private void onPreviousPictureClick(View v) {
        presenter.onPreviousProductClicked();
    }

    private void onAddToCartClick(View view) {
        // Add-to-cart passes 1 to onVariantSelected, and add-to-queue below passes 2.
        presenter.onVariantSelected(1);
    }

    private void onAddToQueueClick(View view) {
        presenter.onVariantSelected(2);
    }

    private void onCrossPriceInfoClick(View view) {
        openCrossPriceInfo();
    }

    private void onRetailPriceClick(View view) {
        openCrossPriceInfo();
    }

    private void onValidateClick(View view) {
        // Reads the selected quantity position and its value, using 0 for a null item; the model
        // position is null when the layout has no model spinner. All three values go to
        // presenter.addSelectedProduct.
        int selectedQuantityPosition = quantitySpinner.getSelectedItemPosition();
        Integer selectedQuantity = quantityAdapter.getItem(selectedQuantityPosition);
        presenter.addSelectedProduct(modelSpinner != null ? modelSpinner.getSelectedItemPosition()
                : null, selectedQuantityPosition, selectedQuantity != null ? selectedQuantity : 0);
    }

    /**
     * Listener used when we select a product model.
     */
    public class ModelSelectionListener implements AdapterView.OnItemSelectedListener {
        // ========================================================
        // Override
        // ========================================================

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A new model empties the quantity list before the presenter handles the new position,
            // so the old model's quantities are not left on screen.
            if (quantityAdapter != null) {
                quantityAdapter.clear();
            }

            presenter.onItemChanged(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Nothing
        }
    }

    public class QuantityTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            //Not consuming event
            if (event.getAction() != MotionEvent.ACTION_UP) {
                // Only ACTION_UP reaches the presenter. Returning true consumes the touch so the
                // spinner does not handle it itself; false lets the spinner go on.
                return false;
            }

            return presenter.refreshQuantityOptions();
        }
    }

    /**
     * Listener used when we select a product quantity.
     */
    public class QuantitySelectionListener implements AdapterView.OnItemSelectedListener {
        // ========================================================
        // Override
        // ========================================================

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Enables validation only for an item above 0; an empty adapter or a null item counts
            // as 0. With quantities [0, 1, 2], position 0 disables the button and position 1
            // enables it.
            boolean enabled;

            if (quantityAdapter.isEmpty()) {
                enabled = false;
            } else {
                Integer item = quantityAdapter.getItem(position);
                // Only a strictly positive quantity can be validated
                enabled = (item != null ? item : 0) > 0;
            }

            if (ProductDetailFragment.this.validateButton != null) {
                ProductDetailFragment.this.validateButton.setEnabled(enabled);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            //Nothing
        }
    }

    /**
     * Listener used when the user taps the add to cart button.
     */
    public class AddToCartClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Ignores taps once the fragment has lost its context; otherwise the presenter handles
            // the add to cart.
            Context context = getContext();

            if (context == null) {
                return;
            }

            presenter.onAddToCartClicked();
        }
    }
}
