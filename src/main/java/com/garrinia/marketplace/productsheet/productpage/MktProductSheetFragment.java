/*
 * Shows one marketplace product page. In onCreate it gets its dependencies from the marketplace
 * Dagger component, and in onCreateView it wraps the inflated layout in a ProductSheetPageView
 * whose action listeners all go to ProductSheetPresenter. The presenter drives the screen by
 * calling the ProductSheet.View methods, which this class forwards to the page view or turns into
 * activity launches such as catalog, express purchase, data sheet, assurance, web pages and the
 * picture viewer. Order matters: the presenter gets its source type and selected id from the host
 * callback before it is attached in onViewCreated, and it is detached in onDestroyView. Its state
 * is saved and restored through a nested Bundle, so a recreated page skips a second fetch.
 */
package com.garrinia.marketplace.productsheet.productpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import com.dornero.kawaui.atom.toast.ToastPresenter;
import com.dornero.kawaui.utils.ThemeKt;
import com.dornero.router.features.viewer.PhotoViewerItem;
import com.dornero.router.features.viewer.ViewerActivityContract;
import com.dornero.router.features.viewer.ViewerActivityParameter;
import com.dornero.router.features.viewer.ViewerActivityResultParameter;
import com.dornero.vpcore.route.Router;
import com.garrinia.core.utils.UrlUtils;
import com.garrinia.core.utils.kotlinx.android.app.ActivityExtensionsKt;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.shared.webview.WebViewActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.assurance.AssuranceType;
import com.garrinia.marketplace.assurance.MktAssuranceActivity;
import com.garrinia.marketplace.catalog.CatalogActivity;
import com.garrinia.marketplace.expresspurchase.ExpressPurchaseActivity;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.productsheet.ActivityReenterAware;
import com.garrinia.marketplace.productsheet.DataSheetActivity;
import com.garrinia.marketplace.productsheet.activity.MktProductSheetActivity;
import com.garrinia.marketplace.productsheet.model.AlternativeProduct;
import com.garrinia.marketplace.productsheet.model.DeliveryTextDetails;
import com.garrinia.marketplace.productsheet.model.MktWineQuote;
import com.garrinia.marketplace.productsheet.model.ProductPicture;
import com.garrinia.marketplace.productsheet.productpage.view.AlternativeProductsAdapter;
import com.garrinia.marketplace.productsheet.productpage.view.ProductSheetPageView;
import com.garrinia.model.MktOtherProduct;
import com.garrinia.router.intentbuilder.HomeIntentFactory;
import com.garrinia.utils.UrlLauncher;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelPeopleTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Implements ActivityReenterAware so a host can pass picture viewer result data into
 * handleReenter.
 */
public class MktProductSheetFragment extends BaseFragment implements ProductSheet.View, ActivityReenterAware {
    public static final String TAG = MktProductSheetFragment.class.getSimpleName();
    public static final String CLASS_NAME = MktProductSheetFragment.class.getName();
    /**
     * Keys are prefixed with the fully qualified class name to keep them apart from keys that
     * other classes put into the same arguments or saved state bundle.
     */
    public static final String ARG_PRODUCT_ID_KEY = CLASS_NAME + ":ARG_PRODUCT_ID";
    public static final String SAVED_PRESENTER_STATE_KEY = CLASS_NAME + ":SAVED_PRESENTER_STATE";

    /**
     * Registered during field initialisation, before the fragment reaches STARTED, as AndroidX
     * requires of registerForActivityResult. Only RESULT_OK shows the added-to-cart toast; any
     * other result code shows nothing.
     */
    public final ActivityResultLauncher<Intent> expressPurchaseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    postAddToCartToast();
                }
            }
    );

    /**
     * Created in onCreateView and null until then, which onViewerLinkResult checks for.
     */
    public ProductSheetPageView pageView;
    /**
     * Filled through MktProductSheetFragmentMembersInjector during the inject call in onCreate.
     */
    public ProductSheetPresenter presenter;
    /**
     * Read from the arguments in onCreate; if no id was stored it stays null and onViewCreated
     * loads nothing.
     */
    public String productId;
    /**
     * The host context, cast in onAttach and cleared in onDetach; onViewCreated reads the page
     * index and catalog id from it.
     */
    public MktProductSheetCallback callback;
    /**
     * Built in onCreate from the injected router and used both to launch the viewer and, in
     * handleReenter, to parse returned data.
     */
    public ViewerActivityContract viewerContract;

    public HomeIntentFactory intentBuilder;
    public Router router;
    public ActivityResultLauncher<ViewerActivityParameter> viewerResultLauncher;

    /**
     * Host activities must implement this or onAttach throws. Its two values reach the presenter
     * as source type and selected id.
     */
    public interface MktProductSheetCallback {

        int getPageIndex();

        int getCatalogId();

    }

    /**
     * The product id travels in the arguments bundle, so it survives when the system recreates the
     * fragment, which a constructor argument would not.
     */
    public static MktProductSheetFragment newInstance(String productId) {
        MktProductSheetFragment fragment = new MktProductSheetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PRODUCT_ID_KEY, productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Check to see if the given context implements our callback
            callback = (MktProductSheetCallback) context;
        } catch (ClassCastException e) {
            // Rethrown with the context's description so the exception names the host that lacks
            // the interface.
            throw new ClassCastException(context.toString()
                    + " must implement MktProductSheetCallback");
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lines below: it fills presenter, router and intentBuilder, and the
        // viewer contract is built from router. The module receives only a WeakReference to this
        // fragment, so it does not hold the fragment strongly.
        MarketplaceComponentProvider.INSTANCE.requireComponent()
                .productSheetSubComponent(new MktProductSheetModule(new WeakReference<>(this)))
                .inject(this);

        final Bundle args = getArguments();
        if (args != null) {
            productId = args.getString(ARG_PRODUCT_ID_KEY);
        }
        viewerContract = new ViewerActivityContract(router);
        // Also registered before STARTED. onViewerResult discards its result, so the only handling
        // of viewer data shown here is handleReenter.
        viewerResultLauncher = registerForActivityResult(viewerContract, MktProductSheetFragment::onViewerResult);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_mkt_productsheet, container, false);
        pageView = new ProductSheetPageView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the presenter before the page view stops any presenter call from reaching a
        // page view that has already been detached.
        presenter.detachView();
        pageView.detach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter decides what is saved; its Bundle is nested under one key so onViewCreated
        // can take it back out and pass it to restoreState.
        Bundle savedState = presenter.saveState();
        outState.putBundle(SAVED_PRESENTER_STATE_KEY, savedState);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // callback is set here because onAttach always runs before onViewCreated. Source type and
        // selected id are given to the presenter before attachView and before any load call below.
        presenter.setSourceType(callback.getPageIndex());
        presenter.setSelectedId(callback.getCatalogId());
        // Every click and listener callback of the page view goes to the presenter.
        pageView.setMainCtaActions(presenter);
        pageView.setProductDetailsActions(presenter);
        pageView.setVendorActions(presenter);
        pageView.setReassuranceListener(presenter);
        presenter.attachView(this);

        Bundle savedState = null;
        boolean restoredFromState = false;

        // On a first creation savedState stays null and restoredFromState stays false. Otherwise
        // the boolean that restoreState returns decides whether a fetch is still needed.
        if (savedInstanceState != null) {
            savedState = savedInstanceState.getBundle(SAVED_PRESENTER_STATE_KEY);
            restoredFromState = presenter.restoreState(savedState);
        }

        // loadProductPage runs on every view creation; fetchProductSheet runs only when state was
        // not restored. On a first open both run; on a recreation where restoreState returns true,
        // only loadProductPage runs.
        if (productId != null) {
            presenter.loadProductPage(productId);
            if (!restoredFromState) {
                presenter.fetchProductSheet(productId);
            }
        }
    }

    /**
     * Each ProductSheet.View method from here on forwards to a single pageView call. The pairing
     * is fixed only by these bodies, so trace a presenter call through them rather than by
     * matching names.
     */
    @Override
    public void showActionDialog(String action, Function0<Unit> onClick) {
        pageView.setDeliveryItemAction(action, onClick);
    }

    @Override
    public void setAlcoholWarning(String warning, String details, boolean alcohol) {
        pageView.setAlcoholWarning(warning, details, alcohol);
    }

    @Override
    public void showContent(boolean visible) {
        pageView.setContentVisible(visible);
    }

    @Override
    public void setAttributes(List<String> attributes, String links) {
        pageView.setDeliveryDate(attributes, links);
    }

    @Override
    public void setAvailabilityText(String text) {
        pageView.setNormalState(text);
    }

    @Override
    public void showAddToCartSuccess() {
        // requireContext throws when the fragment is not attached; the same context is used for
        // the cart update broadcast sent by ToolbarBaseActivity.
        Context context = requireContext();
        postAddToCartToast();
        ToolbarBaseActivity.sendCartUpdateBroadcast(context);
    }

    @Override
    public void setBadgeVisible(boolean visible) {
        pageView.setDeliveryDateVisible(visible);
    }

    @Override
    public void setBrand(String brand) {
        pageView.loadVendorImage(brand);
    }

    @Override
    public void setBreadcrumb(String breadcrumb) {
        pageView.setVendorDescription(breadcrumb);
    }

    @Override
    public void setCertifiedVisible(boolean visible) {
        pageView.setVendorLayoutVisible(visible);
    }

    @Override
    public void setColor(String color) {
        pageView.setEcoPartText(color);
    }

    @Override
    public void setDeliveryText(String deliveryText, int discount) {
        pageView.setDiscountBadge(deliveryText, discount);
    }

    @Override
    public void setDescription(CharSequence htmlDescription) {
        pageView.setPriceText(htmlDescription);
    }

    @Override
    public void setDiscountText(String pictureCount, int selectedQuantity) {
        pageView.setPriceQtText(pictureCount, selectedQuantity);
    }

    /**
     * setCertifiedVisible and this method both drive setVendorLayoutVisible, so whichever is
     * called last decides the layout's visibility.
     */
    @Override
    public void setFavoriteEnabled(boolean enabled) {
        pageView.setVendorLayoutVisible(enabled);
    }

    @Override
    public void hideUnavailableMessage() {
        pageView.setBrandContentVisible(Boolean.FALSE);
    }

    @Override
    public void showInfoAction(String warning, String details, Function0<Unit> warningAction) {
        pageView.setSellerInfo(warning, details, warningAction);
    }

    @Override
    public void showInfoPopup(String title, String details, Function0<Unit> sizeGuideAction) {
        pageView.setSizeGuide(title, details, sizeGuideAction);
    }

    @Override
    public void setNote(String note) {
        pageView.setNameText(note);
    }

    @Override
    public void setOldPrice(CharSequence htmlPrice) {
        pageView.setRetailPriceText(htmlPrice);
    }

    @Override
    public void setPriceVisible(boolean visible) {
        pageView.setAddToCartVisible(visible);
    }

    @Override
    public void setReviewVisible(boolean visible) {
        pageView.setAlternativesVisible(visible);
    }

    @Override
    public void setReviewsVisible(boolean visible) {
        pageView.setPriceVisible(visible);
    }

    @Override
    public void setShippingVisible(boolean visible) {
        pageView.setStartingWithVisible(visible);
    }

    @Override
    public void setShopName(String shopName) {
        pageView.setDeeeText(shopName);
    }

    @Override
    public void setSubtitle(String subtitle) {
        pageView.setDescriptionText(subtitle);
    }

    @Override
    public void showUnavailableMessage(String code) {
        // Shows the same brand content section that hideUnavailableMessage hides, then loads it
        // with the given code.
        pageView.setBrandContentVisible(Boolean.TRUE);
        pageView.loadBrandContent(code);
    }

    @Override
    public void setPriceDetails(String priceText, String discountText, String detailsLink) {
        pageView.setOutOfStockState(priceText, discountText, detailsLink);
    }

    @Override
    public void setDeliveryDates(String from, String to, String longDelaysHint) {
        pageView.setUnavailableState(from, to, longDelaysHint);
    }

    @Override
    public void setLoading(boolean loading) {
        pageView.setLoaderVisible(loading);
    }

    @Override
    public void setSizeText(String sizeText) {
        pageView.setPrivateCopyText(sizeText);
    }

    @Override
    public void setStockText(String text, boolean clickable) {
        pageView.setTooltip(text, clickable);
    }

    @Override
    public void setStockVisible(boolean visible) {
        pageView.setSelectModelVisible(visible);
    }

    @Override
    public void setTabVisible(boolean visible) {
        pageView.setPicturesEnabled(visible);
    }

    @Override
    public void setTitle(String title) {
        pageView.setShopName(title);
        // Also updates the host toolbar, but only while this page is the one visible to the user.
        updateToolbarTitle(title);
    }

    @Override
    public void setTitleWithCount(String title, int count) {
        pageView.setPriceQtTextRetail(title, count);
    }

    @Override
    public void setWarrantyVisible(boolean visible) {
        pageView.setRetailPriceVisible(visible);
    }

    @Override
    public void openAlternativeProduct(AlternativeProduct alternativeProduct, int familyId, int saleId) {
        // Opens a new product sheet activity for the alternative's id and keeps the current family
        // and sale ids.
        startActivity(MktProductSheetActivity.createIntent(requireContext(), alternativeProduct.id, familyId, saleId));
    }

    @Override
    public void openProductSheet(String productId, int familyId, int saleId, List<String> productIds) {
        // Passes the whole id list along with the chosen id to the new product sheet activity.
        startActivity(MktProductSheetActivity.createIntentWithList(requireContext(), productId, familyId, saleId, productIds));
    }

    @Override
    public void openCatalog(int familyId) {
        // getContext is used here, so a detached fragment skips the launch silently instead of
        // throwing as requireContext would.
        final Context context = getContext();
        if (context != null) {
            startActivity(CatalogActivity.createIntent(context, familyId));
        }
    }

    @Override
    public void openDocument(String url) {
        // The URL is encoded before it is appended as a query parameter to an embedded document
        // viewer address, so characters such as & or ? inside it stay part of the parameter.
        UrlLauncher.openUrlInCustomTab(getContext(), "https://docs.google.com/gview?embedded=true&url=" + UrlUtils.encode(url));
    }

    @Override
    public void openPictureViewer(List<ProductPicture> pictures, ImageView imageView, int selectedPosition) {
        // Skipped when detached. The viewer receives this page's productId as its id, which
        // onViewerLinkResult compares later; imageView is the shared element for the scene
        // transition, and selectedPosition is passed on unchanged.
        if (getContext() != null) {
            ViewerActivityParameter request = new ViewerActivityParameter(productId, toViewerItems(pictures), selectedPosition);
            ActivityOptionsCompat options = ActivityExtensionsKt.makeSceneTransition(requireActivity(), imageView);
            viewerResultLauncher.launch(request, options);
        }
    }

    public static void onViewerResult(ViewerActivityResultParameter viewerActivityResultParameter) {
        // Intentionally empty
    }

    @Override
    public int getSelectedPictureIndex() {
        return pageView.getSelectedQuantity();
    }

    @Override
    public void setSizes(List<Integer> sizes) {
        pageView.setQuantityItems(sizes);
    }

    @Override
    public void showWineQuote(MktWineQuote wineQuote) {
        pageView.showWineQuote(wineQuote);
    }

    @Override
    public void showCategories(List<String> orderedCategories, Function1<? super ClickProductPictureItem, Unit> onCategoryClick) {
        pageView.setPictureGridItems(orderedCategories, onCategoryClick);
    }

    /**
     * The toast is anchored to the fragment's root view. Its icon comes from the
     * mkpAddToCartToastIcon theme attribute, so each theme can supply its own.
     */
    private void showAddToCartToast() {
        ToastPresenter.from(getView())
                .showWithIcon(
                        getLocalizedString(R.string.mobile_marketplace_catalog_text_product_added),
                        ThemeKt.resolveThemeAttrResourceId(requireContext(), R.attr.mkpAddToCartToastIcon)
                );
    }

    public void updateToolbarTitle(String title) {
        // Only the visible page updates the toolbar title
        if (!getUserVisibleHint()) {
            return;
        }
        FragmentActivity activity = getActivity();
        // Hosts that are not a ToolbarBaseActivity are skipped, and so is a null activity when
        // detached, because instanceof is false for null.
        if (activity instanceof ToolbarBaseActivity) {
            ((ToolbarBaseActivity) activity).showToolbarTitle(title);
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public boolean isTrackingEnabled() {
        // Each call records a product page view, both in Mixpanel people tracking and through the
        // presenter, before it returns the base class answer. Every caller of this method
        // therefore also sends these events.
        MixpanelPeopleTracker.create(getContext()).trackProductPageView();
        presenter.trackProductPageView();
        return super.isTrackingEnabled();
    }

    @Override
    public void showStockBadge(DeliveryTextDetails deliveryText) {
        pageView.setDeliveryTextDetails(deliveryText);
    }

    @Override
    public void showAlternativeProducts(String title, String warning, List<AlternativeProduct> productList, AlternativeProductsAdapter.AlternativeProductsAdapterListener listener) {
        pageView.setAlternativeProducts(title, warning, productList, listener);
    }

    @Override
    public void showFilters(List<String> filters, Function1<? super ClickProductPictureItem, Unit> filterSelectedListener) {
        pageView.setPictureList(filters, filterSelectedListener);
    }

    @Override
    public void setSelectedTab(int selectedTab) {
        pageView.setAlternativeSelected(selectedTab);
    }

    public final void postAddToCartToast() {
        // Deferred through View.post, so the toast appears on a later pass of the main thread;
        // getView() must be non-null when this is called.
        getView().post(this::showAddToCartToast);
    }

    @Override
    public void openExpressPurchase(String productId, int saleId, int quantity) {
        // newIntent takes productId, quantity, saleId, false in that order, which differs from
        // this method's parameter order. The result comes back to expressPurchaseLauncher.
        final Intent intent = ExpressPurchaseActivity.newIntent(requireContext(), productId, quantity, saleId, false);
        expressPurchaseLauncher.launch(intent);
    }

    @Override
    public void showOtherProducts(List<MktOtherProduct> otherProducts, Function1<Float, String> formatPrice, Function1<String, Unit> openFriendlyUrl) {
        pageView.setOtherProducts(otherProducts, formatPrice, openFriendlyUrl);
    }

    @Override
    public void showPopup(String description, String details, boolean disableClicks, Function2<String, String, Unit> onClick) {
        pageView.addDatasheetTab(description, details, disableClicks, onClick);
    }

    @Override
    public void openDataSheet(String description, String certification) {
        final Context context = getContext();
        // Skips the launch when detached instead of throwing.
        if (context != null) {
            startActivity(DataSheetActivity.createIntent(context, description, certification));
        }
    }

    @Override
    public void openDeeeInfo() {
        // This method and the next two open WebViewActivity with a string resource rather than a
        // URL.
        startActivity(WebViewActivity.createResourceIntent(getContext(), R.string.mobile_marketplace_product_text_deee_more));
    }

    @Override
    public void openEcopartInfo() {
        startActivity(WebViewActivity.createResourceIntent(getContext(), R.string.mobile_marketplace_product_text_ecopart_more));
    }

    @Override
    public void openCopieInfo() {
        startActivity(WebViewActivity.createResourceIntent(getContext(), R.string.mobile_marketplace_product_text_copie_more));
    }

    @Override
    public void openAssurance(AssuranceType assuranceType) {
        // A null type is logged through Timber.e and ignored, rather than crashing on intent
        // creation.
        if (assuranceType == null) {
            Timber.e(new Throwable("Assurance type is null"));
            return;
        }

        startActivity(MktAssuranceActivity.createIntent(requireContext(), assuranceType));
    }

    @Override
    public void handleReenter(Intent data) {
        // The viewer contract parses the returned intent and calls onViewerLinkResult;
        // requireActivity throws when detached.
        viewerContract.handleResult(requireActivity(), data, this::onViewerLinkResult);
    }

    private Unit onViewerLinkResult(ViewerActivityResultParameter result) {
        // Results for other products are ignored, so only the page whose productId matches the
        // viewer's id reopens the picture dialog at the returned position and tag.
        if (pageView != null && result != null && result.getId().equals(productId)) {
            pageView.showPictureDialog(requireActivity(), result.getSelectedPosition(), result.getTag());
        }
        // Returns Unit.INSTANCE because it is passed as a Kotlin function type that must return
        // Unit.
        return Unit.INSTANCE;
    }

    /**
     * Makes one PhotoViewerItem per picture, in the same order, with the picture URL used for all
     * three constructor arguments; an empty list gives an empty list.
     */
    public final List<PhotoViewerItem> toViewerItems(List<? extends ProductPicture> items) {
        ArrayList<PhotoViewerItem> viewerItems = new java.util.ArrayList<>();
        for (ProductPicture picture : items) {
            viewerItems.add(new PhotoViewerItem(picture.getPictureUrl(), picture.getPictureUrl(), picture.getPictureUrl()));
        }
        return viewerItems;
    }
}
