/*
 * Shows one product family on the classic product page. It reads the family id and filters from
 * its arguments, looks the family up and hands it to ClassicProductPresenter, which calls back
 * through the ClassicContract.View methods here to show brand alerts, cross-sell, other products
 * and pictures. Injected fields must be set before the base class builds the presenter through
 * createPresenter. Several layout parts sit in ViewStubs that are inflated on demand and cached in
 * fields that onDestroyView clears, and scrolling past a threshold triggers loading of other
 * products and pictures.
 */
package com.garrinia.features.product.classic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.business.sales.SalesVisibilityChecker;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.DaggerClassicProductFragmentComponent;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.crosssell.CrossSellAdapter;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.adapter.OtherProductsAdapter;
import com.garrinia.features.product.adapter.ProductPictureAdapter;
import com.garrinia.features.product.base.model.ProductDetailData;
import com.garrinia.features.product.brandalert.BrandAlertView;
import com.garrinia.features.product.detail.ProductDetailAnalytics;
import com.garrinia.features.product.detail.ProductDetailFactory;
import com.garrinia.features.product.detail.ProductDetailFragment;
import com.garrinia.features.product.detail.ProductDetailInteractor;
import com.garrinia.features.product.detail.ProductDetailLink;
import com.garrinia.features.product.picture.ProductPictureCallback;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.model.ArianeInfo;
import com.garrinia.remote.CatalogProductStockRemoteStore;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilySearch;
import com.garrinia.ws.service.OperationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Product detail page.
 */
public class ClassicProductFragment extends ProductDetailFragment<ClassicProductPresenter> implements
        ClassicContract.View, BrandAlertView.BrandAlertListener, OtherProductsAdapter.OtherProductsListener {
    /**
     * Prefix for the argument keys below, so they are unique to this package.
     */
    public static final String PACKAGE_NAME = ClassicProductFragment.class.getPackage()
            .getName();

    /**
     * Only the family id is stored, not the family itself; onCreate looks the full family up again
     * by that id.
     */
    public static final String ARG_PRODUCT_FAMILY_ID = PACKAGE_NAME +
            ":ARG_PRODUCT_FAMILY_ID",
            ARG_PRODUCT_FILTERED_FAMILIES = PACKAGE_NAME +
                    ":ARG_PRODUCT_FILTERED_FAMILIES",
            ARG_FROM_CROSS_SELL = PACKAGE_NAME + ":ARG_FROM_CROSS_SELL";

    /**
     * Called when a brand alert is set; the presenter records it as a create-brand-alert event.
     */
    @Override
    public void onAlertSet() {
        presenter.trackDetailView();
    }

    /**
     * Returns whether the page-view event has been sent, trying to send it first if it is still
     * pending.
     */
    @Override
    public boolean isTrackingEnabled() {
        return presenter.flushTracking();
    }

    @Override
    public void showOtherProducts(boolean showAlertButton,
                                  List<ProductFamily> otherFamilies, ArianeInfo ariane) {
        // The sold-out layout is chosen when the presenter asks for the alert button. The choice
        // only matters on the first call, because the stub is inflated once and later calls reuse
        // that view.
        int layoutId = showAlertButton ? R.id.sold_out_other_products_carousel_include : R.id.other_products_carousel_include;
        // A ViewStub can be inflated only once, so the inflated view is cached and reused; with no
        // view yet attached nothing is shown.
        if (otherProductsView == null && getView() != null)
            otherProductsView = ((ViewStub) getView().findViewById(layoutId)).inflate();
        if (otherProductsView != null) {
            final TextView subtitleOther = otherProductsView.findViewById(R.id.otherproducts_subtitle);
            final RecyclerView carouselRecyclerView = otherProductsView.findViewById(R.id.otherproducts_carousel_recycler);
            // ariane comes from the presenter, which defaults it to an empty ArianeInfo in setup,
            // so it is not null here.
            subtitleOther.setText(ariane.getCurrentUniverseName());
            subtitleOther.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);

            // A new adapter is built on each call, replacing the carousel contents with
            // otherFamilies.
            OtherProductsAdapter adapter = new OtherProductsAdapter(this, otherFamilies,
                    productFamily, productPriceHelper);
            carouselRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showFirstBrandAlert() {
        // The first alert view can be absent from the layout; the presenter checks
        // hasFirstBrandAlert before calling this.
        firstBrandAlertView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSecondBrandAlert() {
        secondBrandAlertView.setVisibility(View.VISIBLE);
    }


    /**
     * Create a new instance of {@link ClassicProductFragment} you specify the product family id
     * that the screen should display.
     *
     * @param productFamily     The product family
     * @param filteredFamilies  the family filtered searches
     * @param isFromCrossSellCart whether the product is opened from the cart cross-sell
     * @return A new instance of {@link ClassicProductFragment}
     */
    public static ClassicProductFragment newInstance(ProductFamily productFamily,
                                                     List<ProductFamilySearch> filteredFamilies, boolean isFromCrossSellCart) {
        ClassicProductFragment fragment = new ClassicProductFragment();
        final Bundle args = new Bundle();
        // The Bundle needs an ArrayList, so the list is copied; a null list is stored as null and
        // read back as null in onCreate.
        ArrayList<ProductFamilySearch> arg = null;
        if (filteredFamilies != null) {
            arg = new ArrayList<>(filteredFamilies);
        }
        args.putInt(ARG_PRODUCT_FAMILY_ID, productFamily.id);
        args.putParcelableArrayList(ARG_PRODUCT_FILTERED_FAMILIES, arg);
        args.putBoolean(ARG_FROM_CROSS_SELL, isFromCrossSellCart);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bound by findViewById in bindViews2 from onViewCreated, so they are null before the view
     * exists.
     */
    public BrandAlertView firstBrandAlertView, secondBrandAlertView;
    public View crossSellContainer, crossSellMainLayout;
    public TextView crossSellLabel;
    public RecyclerView crossSellRecycler;

    /**
     * Filled in onCreate from the arguments; productFamily is null when the arguments are missing.
     */
    public ProductFamily productFamily;
    /**
     * Injected, then passed to the presenter and its price helpers in createPresenter.
     */
    public int sourceId;
    public boolean fromCrossSell;
    public List<ProductFamilySearch> familySearches;

    /**
     * Both are the host activity, set in onAttach and cleared in onDetach.
     */
    public NavigationArrowsListener navigationArrowsListener;
    public ProductPictureCallback productPictureCallback;

    /**
     * Cached views from ViewStubs inflated on demand; reset in onDestroyView so a new view
     * inflates its own copies.
     */
    public View otherProductsView;
    public View productPicturesView;
    /**
     * Allows to notify that the click on one of the navigation arrows has been done
     */
    public interface NavigationArrowsListener {
        void goToNextProduct();

        void goToPreviousProduct();
    }

    /**
     * Injected in onCreate; createPresenter reads most of these to build the presenter and its
     * collaborators.
     */
    public LauncherErrorHandler launcher;
    public ProductStockQuantities stockManager;
    public CatalogProductStockRemoteStore stockRemoteStore;
    public PriceDisplayHelper productPriceHelper;
    public OperationPreferences operationsManager;
    public OperationService operationService;
    public CartRepository2 cartHelper;
    public CartDataSource dataSource;
    public RemoteLogger logger;
    public AddToCartWrapperInteractor cartWrapper;
    public OrderPipeIntentBuilder intentBuilder2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both interfaces; otherwise attaching fails at once with
        // IllegalArgumentException.
        try {
            navigationArrowsListener = (NavigationArrowsListener) context;
            productPictureCallback = (ProductPictureCallback) context;
        } catch (final ClassCastException e) {
            throw new IllegalArgumentException(
                    "Fragment must implement NavigationArrowsListener and ProductPictureCallback");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate because the presenter exists by the next lines, and
        // createPresenter reads the injected fields to build it.
        DaggerClassicProductFragmentComponent.builder().memberComponent(MemberComponentHolder.getOrCreateMemberComponent()).build().injectClassicProductFragment(this);
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            familySearches = args.getParcelableArrayList(ARG_PRODUCT_FILTERED_FAMILIES);
            fromCrossSell = args.getBoolean(ARG_FROM_CROSS_SELL);
            // The family is read from ProductFamilyRepository; an unknown id leaves whatever the
            // repository returns for it.
            productFamily = ProductFamilyRepository.getInstance().getFamilyById(args.getInt(ARG_PRODUCT_FAMILY_ID));
        }
        // The presenter receives the family, the navigation info from callback, the filters and
        // the cross-sell flag before any view exists.
        presenter.setup(productFamily, callback.getArianeInfo(), familySearches, fromCrossSell);

    }

    /**
     * Built only on screens that are not large, so it can stay null; onDestroyView checks it
     * before detaching.
     */
    public ProductHeaderController scrollTracker;
    /**
     * scrollListener drives the lazy loading and pictureScrollListener feeds scrollTracker; both
     * are added to contentScroll's observer and removed in onDestroyView.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener, pictureScrollListener;

    /**
     * True once the scroll threshold has loaded other products and pictures for the current view.
     */
    public boolean stickyShown;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class can return no view, so the content stub is inflated only when one exists.
        if (view != null) {
            // Inflate more parts in the content of the product detail
            ((ViewStub) view.findViewById(R.id.product_container_stub)).inflate();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (scrollListener != null) {
            // Removes the listener from the observer before the view goes away.
            contentScroll.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            scrollListener = null;
        }
        if (pictureScrollListener != null) {
            // Removed for the same reason as scrollListener; nulling it lets attachScrollListener
            // register a fresh one for the next view.
            contentScroll.getViewTreeObserver().removeOnScrollChangedListener(pictureScrollListener);
            pictureScrollListener = null;
        }
        otherProductsView = null;
        productPicturesView = null;
        // Reset so the next view loads other products and pictures again once scrolled.
        stickyShown = false;
        if(scrollTracker != null) {
            scrollTracker.detach();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so navigation calls after detach do nothing instead of reaching a gone activity.
        navigationArrowsListener = null;
        productPictureCallback = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the selected model and quantity positions; a null position is stored as is and
        // ignored on restore.
        final ProductPosition position = presenter.saveState();
        outState.putParcelable("product_saved_state", position);
    }

    /**
     * Looks up the brand alert and cross-sell views; the first brand alert and cross-sell views
     * may be absent from a layout, which later null checks allow for.
     */
    private void bindViews2(View view) {
        firstBrandAlertView = (BrandAlertView) view.findViewById(R.id.brand_alert_view1);
        secondBrandAlertView = (BrandAlertView) view.findViewById(R.id.brand_alert_view2);
        crossSellContainer = view.findViewById(R.id.cross_sell_container);
        crossSellMainLayout = view.findViewById(R.id.cross_sell_main_layout);
        crossSellLabel = (TextView) view.findViewById(R.id.cross_cell_lbl);
        crossSellRecycler = (RecyclerView) view.findViewById(R.id.cross_cell_recycler);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first because the calls below reach them through the presenter.
        bindViews2(view);
        // Stock loads before the saved positions are applied and before setProductFamily starts
        // the cross-sell request.
        presenter.loadStock(false);

        if (savedInstanceState != null) {
            // Restores model and quantity only when the saved indexes are still in range for the
            // current lists.
            presenter.restoreState((ProductPosition) savedInstanceState.getParcelable("product_saved_state"));
        }
        presenter.setProductFamily(productFamily);
        // operationModel is provided by the base class.
        updateBrandAlerts(operationModel);

        setupNavAnimations("PREFERENCE_CLASSIC_POPUP");

        // Phones get the lazy loading on scroll.
        if(!ResourceUtils.isTablet(getContext())) {
            scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
                public void onScrollChanged() {
                    showPicturesOnScroll();
                }
            };
            contentScroll.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }

        // Screens that are not large get the header controller, sized to two thirds of the screen
        // height.
        if (!ResourceUtils.isLargeScreen(getContext())) {
            scrollTracker = new ProductHeaderController(getView(), productFamily, getPictureHeight(), productPriceHelper);
            attachScrollListener();
        }
    }

    public void attachScrollListener() {
        // Registers at most one listener per view; the null check makes repeated calls do nothing.
        if (pictureScrollListener == null) {
            pictureScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    updateScrollTracker();
                }
            };
            if (contentScroll != null) {
                contentScroll.getViewTreeObserver().addOnScrollChangedListener(pictureScrollListener);
            }
        }
    }

    private void updateScrollTracker() {
        // Passes the raw vertical scroll offset of contentScroll to the header controller.
        scrollTracker.onScrolled(contentScroll.getScrollY());
    }

    private void showPicturesOnScroll() {
        // Runs once per view: past 200 pixels of scroll it loads other products and pictures, and
        // stickyShown blocks repeats while the user keeps scrolling.
        if (contentScroll.getScrollY() > 200 && !stickyShown) {
            presenter.loadOtherProducts();
            showProductPictures();
            stickyShown = true;
        }
    }

    public final void showProductPictures() {
        // The grid is shown only for more than one picture; a single picture or none leaves the
        // stub uninflated.
        if (productFamily != null && CollectionUtils.lengthOf(productFamily.pictures) > 1) {
            final View view = getView();
            if (productPicturesView == null && view != null)
                productPicturesView = ((ViewStub) view.findViewById(R.id.product_pictures_include)).inflate();
            if (productPicturesView != null) {
                final RecyclerView productPicturesRecyclerView = productPicturesView.findViewById(R.id.product_pictures_grid);
                // Nested scrolling is turned off so the grid does not scroll on its own inside
                // contentScroll.
                productPicturesRecyclerView.setNestedScrollingEnabled(false);
                ProductPictureAdapter adapter = new ProductPictureAdapter(productFamily, productPictureCallback);
                productPicturesRecyclerView.setAdapter(adapter);
            }
        }
    }

    public final int getPictureHeight() {
        // Integer math multiplies before dividing, e.g. a height of 1920 gives 1280 and 1000 gives
        // 666.
        return getScreenHeight() * 2 / 3;
    }

    public final int getScreenHeight() {
        final Point point = AndroidUtils.getScreenSize(getContext());
        return point.y;
    }

    @Override
    public ClassicProductPresenter createPresenter() {
        // Builds two separate PriceDisplayHelper instances from operationsManager and sourceId,
        // one for the sales visibility check in analytics and one for the presenter; the injected
        // productPriceHelper is not used here.
        return new ClassicProductPresenter(launcher, new ProductDetailInteractor(cartHelper, this, stockRemoteStore),
                new ProductDetailAnalytics(requireContext(), dataSource,
                        new SalesVisibilityChecker(new PriceDisplayHelper(operationsManager,
                                sourceId
                        )), operationsManager), stockManager, new PriceDisplayHelper(operationsManager, sourceId),
                sourceId, operationService, logger, cartWrapper);
    }

    public void updateBrandAlerts(ProductDetailData operationModel) {
        // The first alert view is optional; both views get the same operation id, brand alert flag
        // and this fragment as listener.
        if (firstBrandAlertView != null)
            firstBrandAlertView.bindAlertButton(operationModel.getOperationId(), operationModel.isBrandAlert(), this);
        secondBrandAlertView.bindAlertButton(operationModel.getOperationId(), operationModel.isBrandAlert(), this);
    }

    @Override
    public void showCrossSell(ProductFamily sourceFamily, List<ProductFamily> productFamilies, String name) {
        // With no cross-sell container in the layout nothing is shown.
        if (crossSellContainer != null) {
            crossSellContainer.setVisibility(View.VISIBLE);
            crossSellMainLayout.setVisibility(View.VISIBLE);
            // Cross-sell products scroll horizontally in a fixed-size list.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext(),
                    LinearLayoutManager.HORIZONTAL, false);
            crossSellRecycler.setLayoutManager(mLayoutManager);
            crossSellRecycler.setHasFixedSize(true);
            CrossSellAdapter adapter = new CrossSellAdapter(sourceFamily,
                    productFamilies,
                    requireContext(),
                    false);
            // Clicks in the cross-sell list go to the base class callback.
            adapter.setListener(callback);
            crossSellRecycler.setAdapter(adapter);
            // An empty or null name keeps the label's existing text.
            if (!TextUtils.isEmpty(name)) {
                crossSellLabel.setText(name);
            }
        }
    }

    @Override
    public void showSubscribeText() {
        final String textModel = getLocalizedString(R.string.mobile_sales_product_text_subscribe_partnersite);
        // The operation's full name fills the localized template, or an empty string when there is
        // no operation model or name.
        final String text = StringUtils.format(textModel, operationModel != null && !TextUtils.isEmpty(operationModel
                .getOperationFullName()) ? operationModel.getOperationFullName() : "");
        // The text goes to addToCartButton when the layout has one, else to validateButton.
        if (addToCartButton != null)
            addToCartButton.setText(text);
        else
            validateButton.setText(text);
    }

    @Override
    public void openProductDetail(ProductDetailData operationModel, ProductFamily selectedFamily, ArianeInfo ariane) {
        // The current activity is finished and a new product detail activity is started for the
        // chosen family, so it replaces this screen.
        final Activity activity = getBaseActivity();
        if (activity != null)
            activity.finish();
        final ProductDetailLink link = ProductDetailFactory.createDefault(operationModel, selectedFamily, ariane);
        final Intent intent = router.createIntent(requireActivity(), link);
        startActivity(intent);
    }

    @Override
    public boolean isSecondBrandAlertActive() {
        // Compares the second alert view's status with 1; the presenter uses this to decide which
        // alert views to show when stock is zero.
        return secondBrandAlertView.getStatus() == 1;
    }

    @Override
    public void hideFirstBrandAlert() {
        firstBrandAlertView.setVisibility(View.GONE);
    }

    @Override
    public void hideSecondBrandAlert() {
        secondBrandAlertView.setVisibility(View.GONE);
    }

    @Override
    public void hideCrossSell() {
        if (crossSellMainLayout != null)
            crossSellMainLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean hasFirstBrandAlert() {
        // Only the presence of the first alert view in the layout is checked, not its visibility.
        return firstBrandAlertView != null;
    }

    @Override
    public String getDimensionRatio() {
        return getString(R.string.ratio_product_pictures_pager_h);
    }

    @Override
    public void goToPreviousProduct() {
        if (navigationArrowsListener != null) {
            navigationArrowsListener.goToPreviousProduct();
        }
    }

    @Override
    public void openSearch() {
        // Starts the order pipe screen built by intentBuilder2 from the current activity.
        requireContext().startActivity(intentBuilder2.orderPipeIntent(requireActivity()));
    }

    @Override
    public void goToNextProduct() {
        if (navigationArrowsListener != null) {
            navigationArrowsListener.goToNextProduct();
        }
    }

    @Override
    public void onItemClick(ProductFamily productFamily, int position) {
        // Clicks in the other-products carousel are tracked with their position and open that
        // family through the presenter.
        presenter.openFamily(productFamily, position);
    }

    @Override
    public boolean isOtherProductsVisible() {
        // Stays false until the carousel stub has been inflated by showOtherProducts.
        return otherProductsView != null && otherProductsView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showAddToQueueButton() {
        // After the base class shows the queue button, the unavailable state is hidden.
        super.showAddToQueueButton();
        hideUnavailable();
    }

    @Override
    public void updateActionButtons(boolean isStockAvailable) {
        super.updateActionButtons(isStockAvailable);
        // The unavailable state is hidden after every button update, whatever the stock.
        hideUnavailable();
    }

    @Override
    public void showSoldOut(ProductFamily productFamily) {
        super.showSoldOut(productFamily);
        // Sold-out shows the unavailable state on top of the base class handling.
        showUnavailable();
    }
}
