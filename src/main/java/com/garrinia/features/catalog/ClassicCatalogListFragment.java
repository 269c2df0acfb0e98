/*
 * Shows one sale's product families in a grid list whose column count the user changes with header
 * buttons or a pinch, and whose order and contents change through a sort dialog and a filter
 * drawer. Column and sort choices travel through the shared RxBus: buttons, pinches and the sort
 * dialog post values, and the subscriptions made in onViewCreated turn them into span or sort
 * changes. scrollOffset links the list's scroll to the activity's background image so the image
 * moves with the list. Dependencies are injected in onCreate before the views exist; onViewCreated
 * builds the adapter and subscriptions, and onDestroyView must release them.
 */
package com.garrinia.features.catalog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.orderpipe.abstraction.dto.CartStatus;
import com.dornero.orderpipe.common.view.addtocartbanner.AddToCartBannerConstants;
import com.dornero.orderpipe.common.view.addtocartbanner.AddToCartFeedbackView;
import com.dornero.router.deeplink.DeepLinkFactory;
import com.dornero.vpcore.route.Router;
import com.dornero.vpcore.route.link.deeplink.NoDeepLinkMapperException;
import com.dornero.vpcore.route.link.deeplink.UriDeepLink;
import com.garrinia.R;
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus;
import com.garrinia.analytics.base.eventbus.events.ScreenViewEvent;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.business.sales.SalesVisibilityChecker;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.catalog.adapter.InsertPositionCalculator;
import com.garrinia.features.catalog.adapter.ProductCatalogListAdapter;
import com.garrinia.features.catalog.adapter.ProductSpanProvider;
import com.garrinia.features.catalog.filters.ProductFilterFragment;
import com.garrinia.features.catalog.marketinginsert.MarketingInsertRepository;
import com.garrinia.features.deeplink.DeepLinkUri;
import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningContract;
import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningPresenter;
import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningView;
import com.garrinia.features.product.RxBus;
import com.garrinia.features.product.brandalert.BrandAlertView;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.locale.LocaleManager;
import com.garrinia.manager.abtesting.ABTestManager;
import com.garrinia.model.ArianeInfo;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.ui.common.utils.SpacingDecoration;
import com.garrinia.ui.widget.HackyDrawerLayout;
import com.garrinia.utils.FragmentNavigationUtils;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.UrlLauncher;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilySearch;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import timber.log.Timber;

/**
 * Also shows a personalization consent banner driven by dunningPresenter and reports product
 * clicks, quick adds and marketing-insert clicks as analytics events.
 */
public class ClassicCatalogListFragment extends ProductCatalogListFragment implements ProductCatalogListAdapter.ProductCatalogAdapterListener, BrandAlertView.BrandAlertListener, PersonalizationDunningContract.View {

    /**
     * Adapter
     */
    public ProductCatalogListAdapter productAdapter;
    @Inject public PersonalizationDunningPresenter dunningPresenter;
    public PersonalizationDunningView dunningView;
    @Inject public ProductSpanProvider productItemBinder;
    @Inject public LocaleManager locale;
    @Inject public SalesVisibilityChecker salesManager;
    @Inject public InsertPositionCalculator viewHolderFactory;
    @Inject public Router router;
    @Inject public OrderPipeIntentBuilder intentBuilder;
    /**
     * Qualified ints handed unchanged to the adapter constructor in onViewCreated.
     */
    @Inject @ProductViewMode public int productViewMode;
    @Inject @ProductDisplayMode public int productDisplayMode;
    @Inject public MarketingInsertRepository marketingInsertHelper;
    /**
     * Search results from the last filter; null while no filter is applied, and passed to the
     * repository when re-sorting and to the callback on product selection.
     */
    public List<ProductFamilySearch> productSearches;
    public List<? extends CatalogFilter> filters;
    /**
     * Unsorted list the adapter starts with; setProductFamilies replaces it only when given a
     * non-null list.
     */
    public List<ProductFamily> defaultFamilies;
    /**
     * Stays null until the first sort, so getProductFamilies falls back to defaultFamilies.
     */
    public List<ProductFamily> sortedFamilies;
    /**
     * Vertical scroll in pixels that the background image mirrors; built up from scroll deltas,
     * clamped at zero, and reset from the list's real offset on layout changes.
     */
    public int scrollOffset = 0;
    /**
     * Views
     */
    public ImageView backgroundImage;
    public ImageView oneColumnIcon;
    public ImageView twoColumnIcon;
    public ImageView fourColumnIcon;
    public AddToCartFeedbackView addToCartBanner;
    public HackyDrawerLayout drawerLayout;
    public TextView filterTextView;
    /**
     * Both subscriptions are created in onViewCreated and must be released in onDestroyView so bus
     * events stop reaching a fragment without views.
     */
    public Disposable sortSubscription;
    public Disposable columnSubscription;

    /**
     * Arguments come from the base class helper, so the sale and breadcrumb survive fragment
     * recreation.
     */
    public static ClassicCatalogListFragment newInstance(Operation sale, ArianeInfo ariane) {
        ClassicCatalogListFragment fragment = new ClassicCatalogListFragment();
        Bundle bundle = ProductCatalogListFragment.createArguments(sale, ariane);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Accessors used by the anonymous listeners
    public static int getScrollOffset(ClassicCatalogListFragment fragment) {
        return fragment.scrollOffset;
    }

    public static int setScrollOffset(ClassicCatalogListFragment fragment, int offset) {
        fragment.scrollOffset = offset;
        return offset;
    }

    public static int addScrollOffset(ClassicCatalogListFragment fragment, int delta) {
        // Returns the new total, e.g. offset 120 plus delta 30 gives 150.
        return fragment.scrollOffset += delta;
    }

    public static ImageView getBackgroundImage(ClassicCatalogListFragment fragment) {
        return fragment.backgroundImage;
    }

    public static void onScaleUp(ClassicCatalogListFragment fragment) {
        fragment.processSpanCountUp();
    }

    public static void onScaleDown(ClassicCatalogListFragment fragment) {
        fragment.processSpanCountDown();
    }

    public static HackyDrawerLayout getDrawerLayout(ClassicCatalogListFragment fragment) {
        return fragment.drawerLayout;
    }

    /**
     * Receives column values posted by the column buttons, pinch handling or other bus users and
     * routes them through handleColumnCount.
     */
    private void onColumnChangeEvent(RxBus.ValueEvent event) throws Exception {
        int value = event.getValue();
        handleColumnCount(value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are already set during any
        // base-class setup.
        MemberComponentHolder.getOrCreateMemberComponent().injectCatalogFragment(this);
        super.onCreate(savedInstanceState);

        filters = ProductFamilyRepository.getInstance()
                .getFilters();
        defaultFamilies = ProductFamilyRepository.getInstance()
                .getProductFamilies();
        // Each new list starts from the default sort order held by the shared repository.
        ProductFamilyRepository.getInstance()
                .resetSortType();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_productcatalog_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The image belongs to the activity, so the reference is dropped with the view rather than
        // kept.
        backgroundImage = null;

        dunningPresenter.detachView();

        if (sortSubscription != null) {
            RxBus.getInstance().unsubscribe(sortSubscription);
            sortSubscription = null;
        }
        if (columnSubscription != null) {
            RxBus.getInstance().unsubscribe(columnSubscription);
            columnSubscription = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds visible items on return, since product state may have changed while the screen
        // was away; skipped until both adapter and sale exist.
        if (productAdapter != null && operation != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        Context context = getContext();

        TextView sortTextView = (TextView) root.findViewById(R.id.catalog_header_sort_txt);
        if (sortTextView != null) {
            sortTextView.setOnClickListener(this::onSortClicked);
        }

        //add column modification buttons
        oneColumnIcon = (ImageView) root.findViewById(R.id.catalog_1_column);
        twoColumnIcon = (ImageView) root.findViewById(R.id.catalog_2_columns);
        fourColumnIcon = (ImageView) root.findViewById(R.id.catalog_4_columns);
        drawerLayout = (HackyDrawerLayout) root.findViewById(R.id.catalog_drawer_layout);
        filterTextView = (TextView) root.findViewById(R.id.catalog_header_filter_txt);
        addToCartBanner = (AddToCartFeedbackView) root.findViewById(R.id.add_to_cart_banner);
        dunningView = root.findViewById(R.id.catalog_gdpr_dunning_view);

        if (filterTextView != null) {
            filterTextView.setOnClickListener(this::onFilterClicked);
        }
        if (addToCartBanner != null) {
            addToCartBanner.setOnClickNavigation(this::onAddToCartNavigate);
        }

        // The drawer stays locked closed here; opening happens only through openFilterDrawer.
        drawerLayout.setBlockedDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        dunningPresenter.attachView(this);
        dunningPresenter.onStart();

        // Update the columns Icon
        if (!ResourceUtils.isTablet(context)) {
            updateColumnIcons(getSpanCount());
        }

        // Create adapter for products
        productAdapter = new ProductCatalogListAdapter(
                locale, defaultFamilies, operation, marketingInsertHelper, viewHolderFactory, productViewMode,
                productItemBinder, productDisplayMode);
        productAdapter.setBrandAlertListener(this);
        productAdapter.setListener(this);

        // Configure adapter with span count
        productAdapter.setDisplayMode(getSpanCount());
        recyclerView.addItemDecoration(new SpacingDecoration(context, R.dimen.margin_xlarge) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int spanIndex = layoutManager.getSpanSizeLookup()
                        .getSpanIndex(position, layoutManager.getSpanCount());

                // Adds bottom spacing under an item in span index 1 (the second column) when the
                // next item is not a regular product, e.g. a product at position 7 followed by an
                // unavailable product or any other view type. The position > -1 check skips views
                // with no adapter position, and large screens keep the decoration's default
                // offsets.
                if (position > -1 && spanIndex == 1 && !ResourceUtils.isLargeScreen(context)) {
                    int itemViewType = productAdapter.getItemViewType(position);
                    if (itemViewType == CatalogViewType.VIEW_TYPE_PRODUCT.getViewType()
                            || itemViewType == CatalogViewType.VIEW_TYPE_PRODUCT_UNAVAILABLE.getViewType()) {
                        int nextItemViewType = productAdapter.getItemViewType(position + 1);
                        if (nextItemViewType != CatalogViewType.VIEW_TYPE_PRODUCT.getViewType()) {
                            outRect.bottom = super.spacing;
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(productAdapter);
        // Layout changes recompute the background offset from the list itself, replacing the sum
        // of scroll deltas.
        recyclerView.addOnLayoutChangeListener(this::onLayoutChanged);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds the scroll delta, then clamps below at zero: offset 10 after a scroll of
                // -25 becomes 0, not -15.
                addScrollOffset(ClassicCatalogListFragment.this, dy);
                if (getScrollOffset(ClassicCatalogListFragment.this) < 0) {
                    setScrollOffset(ClassicCatalogListFragment.this, 0);
                }
                if (getBackgroundImage(ClassicCatalogListFragment.this) != null) {
                    getBackgroundImage(ClassicCatalogListFragment.this).scrollTo(0, getScrollOffset(ClassicCatalogListFragment.this));
                }
            }
        });
        // Set Pinch listener
        setupPinchZoom();

        // Without filters the filter label is greyed, loses its click handler and the drawer stays
        // closed; with filters the drawer content is built only on first creation, since the child
        // fragment manager restores the filter fragment after recreation.
        if (CollectionUtils.isEmptyList(filters)) {
            if (filterTextView != null) {
                filterTextView.setOnClickListener(null);
                filterTextView.setTextColor(ContextCompat.getColor(context, R.color.light_gray));
            }
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else if (savedInstanceState == null) {
            setupDrawer();
        }

        // One shared listener serves every column button; it tells them apart by view id.
        ClassicCatalogListFragment.ColumnClickListener columnClickListener = new ColumnClickListener();
        if (oneColumnIcon != null) {
            oneColumnIcon.setOnClickListener(columnClickListener);
        }
        if (twoColumnIcon != null) {
            twoColumnIcon.setOnClickListener(columnClickListener);
        }
        if (fourColumnIcon != null) {
            fourColumnIcon.setOnClickListener(columnClickListener);
        }

        sortSubscription = RxBus.getInstance()
                .subscribe(RxBus.CounterEvent.class, this::onSortEvent);
        columnSubscription = RxBus.getInstance()
                .subscribe(RxBus.ValueEvent.class, this::onColumnChangeEvent);

        // Runs after the list is configured because it may pad and scroll the list.
        updateBackgroundOffset();
    }

    @Override
    public void applySpanCount(int displayMode) {
        // Refresh adapter and layout manager if display mode has change
        int pos = layoutManager.findFirstVisibleItemPosition();
        productAdapter.setDisplayMode(displayMode);
        layoutManager.setSpanCount(displayMode);
        // Setting the same adapter again makes the list drop its views and rebind them for the new
        // display mode.
        recyclerView.setAdapter(productAdapter);
        recyclerView.smoothScrollToPosition(pos);
    }

    /**
     * Pinching outwards lowers the column count one step: tablets go 4 to 3 and 3 to 2, phones go
     * 4 to 2 and 2 to 1. Any other current count posts nothing, so the smallest size stays as it
     * is.
     */
    public final void processSpanCountUp() {
        Context context = getContext();

        if (ResourceUtils.isTablet(context)) {
            switch (spanCount) {
                case 3:
                    RxBus.getInstance()
                            .postValue(2);
                    break;
                case 4:
                    RxBus.getInstance()
                            .postValue(3);
                    break;
            }
        } else {
            switch (spanCount) {
                case 4:
                    RxBus.getInstance()
                            .postValue(2);
                    break;
                case 2:
                    RxBus.getInstance()
                            .postValue(1);
            }
        }
    }

    /**
     * Pinching inwards raises the column count one step: tablets go 2 to 3 and 3 to 4, phones go 1
     * to 2 and 2 to 4. Any other count, such as 4, posts nothing.
     */
    public final void processSpanCountDown() {
        Context context = getContext();

        if (ResourceUtils.isTablet(context)) {
            switch (spanCount) {
                case 2:
                    RxBus.getInstance()
                            .postValue(3);
                    break;
                case 3:
                    RxBus.getInstance()
                            .postValue(4);
                    break;
            }
        } else {
            switch (spanCount) {
                case 1:
                    RxBus.getInstance()
                            .postValue(2);
                    break;
                case 2:
                    RxBus.getInstance()
                            .postValue(4);
            }
        }
    }

    public void openFilterDrawer() {
        drawerLayout.openDrawer(Gravity.END);
    }

    /**
     * Bus values 1 to 4 set that many columns and highlight the matching icon; 5 opens the sort
     * dialog, 6 opens the filter drawer, and other values are ignored.
     */
    public final void handleColumnCount(int value) {
        switch (value) {
            case 1:
                setSpanCount(1);
                updateColumnIcons(1);
                break;
            case 2:
                setSpanCount(2);
                updateColumnIcons(2);
                break;
            case 3:
                setSpanCount(3);
                updateColumnIcons(3);
                break;
            case 4:
                setSpanCount(4);
                updateColumnIcons(4);
                break;
            case 5:
                openSortDialog();
                break;
            case 6:
                openFilterDrawer();
                break;
            default:
                break;
        }
    }

    /**
     * The counter value of a bus event is read as the chosen sort type.
     */
    private void onSortEvent(RxBus.CounterEvent event) throws Exception {
        int count = event.getCount();
        onSortSelected(count);
    }

    private void onSortClicked(View v) {
        openSortDialog();
    }

    private void onFilterClicked(View v) {
        openFilterDrawer();
    }

    /**
     * Returns the Unit type the banner's Kotlin callback expects.
     */
    private Unit onAddToCartNavigate() {
        startActivity(intentBuilder.defaultOrderPipeIntent(requireActivity()));
        return null;
    }

    /**
     * Saves the sort type in the shared repository and rebuilds the list from the current search
     * results, keeping it in sortedFamilies for getProductFamilies. Tracking still fires when the
     * adapter does not exist yet.
     */
    public final void onSortSelected(int sortType) {
        if (productAdapter != null) {
            ProductFamilyRepository.getInstance()
                    .setSortType(sortType);

            sortedFamilies = ProductFamilyRepository.getInstance()
                    .getFilteredFamilies(productSearches, operation.isQueueStockActive());
            productAdapter.setProductFamilies(sortedFamilies);
            productAdapter.notifyDataSetChanged();
        }

        MixpanelEvent2.EventBuilder.forEvent("Sort Catalogue")
                .sale(MixpanelTrackingMapper.toOperationTrackingModel(operation))
                .sortingCategory(MixpanelTrackingMapper.getSortLabel(sortType))
                .track(getContext());
    }

    public final void openSortDialog() {
        FragmentNavigationUtils.showFragmentDialog(this, SortingChoiceDialogFragment.newInstance());
    }

    /**
     * Lint is silenced because onPinchTouch calls performClick itself for single-finger touches.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupPinchZoom() {
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Only the final scale factor is read, so one gesture changes the column count by
                // at most one step.
                if (detector.getScaleFactor() > 1.0f) {
                    onScaleUp(ClassicCatalogListFragment.this);
                } else {
                    onScaleDown(ClassicCatalogListFragment.this);
                }
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector follow the whole gesture and reach onScaleEnd.
                return true;
            }
        });
        recyclerView.setOnTouchListener((view, event) -> onPinchTouch(scaleGestureDetector, view, event));
    }

    /**
     * Only multi-finger events go to the detector. Single-finger touches trigger performClick and
     * return false, so the list's own scrolling and item clicks still run.
     */
    public static boolean onPinchTouch(ScaleGestureDetector scaleGestureDetector, View view, MotionEvent event) {
        if (event.getPointerCount() > 1) {
            return scaleGestureDetector.onTouchEvent(event);
        } else {
            view.performClick();
            return false;
        }
    }

    private void onLayoutChanged(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom
    ) {
        // Reads the real scroll position, replacing the offset built from scroll deltas, which can
        // drift when the list is re-laid out.
        if (backgroundImage != null) {
            int offset = recyclerView.computeVerticalScrollOffset();
            this.scrollOffset = offset;
            backgroundImage.scrollTo(0, offset);
        }
    }

    @Override
    public String getScreenName() {
        return FRAGMENT_TAG;
    }

    /**
     * Registers the drawer's focus and tracking behaviour, then puts the filter fragment into the
     * drawer container.
     */
    public final void setupDrawer() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {

                // Block focus on the drawer layout's content while the drawer is open
                getDrawerLayout(ClassicCatalogListFragment.this).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                getDrawerLayout(ClassicCatalogListFragment.this).requestFocus();

                // The event name depends on whether this instance is the special-event subclass.
                createTrackingEvent(ClassicCatalogListFragment.this instanceof SpecialEventCatalogListFragment ? "Use Special Event Filters" : "Use Catalogue Filters")
                        .putProperty("Stage", "Access")
                        .track(getContext());
            }

            @Override
            public void onDrawerClosed(View drawerView) {

                // Restore focus on the drawer layout's content
                getDrawerLayout(ClassicCatalogListFragment.this).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }
        });

        BaseFragment filterFragment = createFilterFragment();

        getChildFragmentManager().beginTransaction()
                .replace(R.id.catalog_products_filter_fragment, filterFragment, ProductFilterFragment.TAG)
                .commit();
    }

    /**
     * Hook that supplies the drawer's filter fragment for this sale and breadcrumb.
     */
    public BaseFragment createFilterFragment() {
        return ProductFilterFragment.newInstance(operation, ariane);
    }

    public void closeShareOverlay() {
        WaitDialog.hide();
    }

    public boolean hasFilters() {
        return !CollectionUtils.isEmptyList(filters);
    }

    /**
     * Applies the filter result: closes the drawer, highlights the filter label and keeps the
     * searches for later sorting and navigation, then shows the products from the top.
     */
    @Override
    public void showSearchResults(
            List<ProductFamilySearch> results, List<CatalogFilterItem> filterItemList,
            List<ProductFamily> products
    ) {
        drawerLayout.closeDrawer(Gravity.END);
        applyTextColor(filterTextView, true);

        productSearches = results;
        productAdapter.setProductFamilies(products);
        productAdapter.setFilters(filterItemList);
        productAdapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void clearProducts() {
        applyTextColor(filterTextView, false);
        productSearches = null;

        drawerLayout.closeDrawer(Gravity.END);
        productAdapter.setProductFamilies(
                ProductFamilyRepository.getInstance()
                        .getFilteredFamilies(productSearches, operation.isQueueStockActive()));
        productAdapter.setFilters(null);
        productAdapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void setProductFamilies(List<ProductFamily> productFamilies) {
        swipeRefreshLayout.setRefreshing(false);

        if (productFamilies != null) {
            this.defaultFamilies = productFamilies;
        }
    }

    @Override
    public List<ProductFamily> getProductFamilies() {
        // The sorted list wins once any sort has been applied.
        return sortedFamilies == null ? defaultFamilies : sortedFamilies;
    }

    @Override
    public void onProductAddedToCart(CartStatus.ActiveCart cartStatus) {
        // Shows the cart banner in catalog mode with the current cart state.
        addToCartBanner.showCartState(cartStatus, AddToCartBannerConstants.Catalog.INSTANCE);
    }

    @Override
    public void onProductIndexChanged(ProductFamily productFamily, int position) {
        createTrackingEvent("Click Product Thumbnail")
                .putProperty("Product", productFamily.getProductLabel())
                .putProperty("Product Family ID", productFamily.id)
                .putProperty("Product Price", productFamily.price)
                .productPosition(position)
                .putProperty("Sales Eligible Media",
                        ABTestManager.isInSalesAbMediaCatalog(operation.id))
                .stockStatus(productFamily.hasStock())
                .discountDisplay(salesManager.shouldDisplay(operation.isEligibleDiscountPrice(), productFamily.price, productFamily.retailPrice))
                .discountRate(PriceFormatUtils.calculateDiscountPercentFloat(productFamily.price, productFamily.retailPrice))
                .saleEligibleRanking(marketingInsertProvider.isAutoRankingActivated())
                .preopenedSales(operation.operationDetail != null && operation.operationDetail.isPreopening)
                .track(getContext());

        if (callback != null) {
            callback.onProductFamilySelected(productFamily, ariane, productSearches, position);
        }
    }

    @Override
    public void onProductSelected(ProductFamily productFamily) {
        createTrackingEvent("Fast Start Add To Cart")
                .putProperty("Product", productFamily.getProductLabel())
                .putProperty("Product Family ID", productFamily.id)
                .putProperty("Product Price", productFamily.price)
                .putProperty("Search result access", Boolean.FALSE)
                .discountDisplay(salesManager.shouldDisplay(operation.isEligibleDiscountPrice(), productFamily.price, productFamily.retailPrice))
                .track(getContext());

        // Calls the base implementation explicitly, skipping any override of loadStockForFamily.
        super.loadStockForFamily(productFamily);
    }

    /**
     * Brand Alert methods
     */

    public void openShareSheet() {
        WaitDialog.showDelayed(requireContext());
    }

    @Override
    public void onAlertSet() {
        MixpanelEvent2.EventBuilder.forEvent("Create Brand Alert")
                .operationCode(operation.getOperationCode())
                .putProperty("Button Type", "Catalogue page down")
                .track(getContext());
        // A screen view event is published after the alert is recorded.
        AnalyticsEventBus.publish(new ScreenViewEvent());
    }


    /**
     * PersonalizationDunningContract.View methods
     */

    @Override
    public void showDunning() {
        if (dunningView == null) {
            return;
        }

        MixpanelEvent2.EventBuilder.forEvent("View Page")
                .pageName2("Boost Perso Popin")
                .getEvent()
                .track(getContext());

        Context context = dunningView.getContext();
        dunningView.setTexts(
                ResourceStrings.getStringById(R.string.mobile_gdpr_perso_perso_dunning_title, context),
                ResourceStrings.getStringById(R.string.mobile_gdpr_perso_perso_dunning_text, context),
                ResourceStrings.getStringById(R.string.mobile_gdpr_perso_perso_dunning_buttonok, context),
                ResourceStrings.getStringById(R.string.mobile_gdpr_perso_perso_dunning_buttonko, context)
        )
                .setPositiveAction(this::onBoostOkClicked)
                .setNegativeAction(this::onBoostKoClicked)
                .setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDunningView() {
        if (dunningView != null) {
            dunningView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismissDunning() {
        if (dunningView != null) {
            dunningView.slideOut();
        }
    }

    /**
     * Accept reports the click, then tells the presenter; the return value satisfies the Kotlin
     * callback type.
     */
    private Unit onBoostOkClicked() {
        MixpanelEvent2.EventBuilder.forEvent("Click")
                .clickName("Boost Perso OK")
                .track(getContext());
        dunningPresenter.onAccept();
        return Unit.INSTANCE;
    }

    /**
     * Decline does not dismiss the banner; it asks the presenter to show the consent content
     * instead.
     */
    private Unit onBoostKoClicked() {
        MixpanelEvent2.EventBuilder.forEvent("Click")
                .clickName("Boost Perso KO")
                .track(getContext());
        dunningPresenter.showDunningContent();
        return Unit.INSTANCE;
    }

    /**
     * Height of the background image plus the standard margin, e.g. 300 px plus 24 px gives 324
     * px.
     */
    public final int computeBackgroundOffset() {
        return backgroundImage.getMeasuredHeight() + getResources().getDimensionPixelOffset(R.dimen.margin_xlarge);
    }

    /**
     * Posted to the image so its measured height is available once layout has run.
     */
    public final void postTopPadding(int extraMarginTop) {
        backgroundImage.post(() -> applyTopPadding(extraMarginTop));
    }

    private void applyTopPadding(int extraMarginTop) {
        recyclerView.setPadding(
                recyclerView.getPaddingLeft(),
                extraMarginTop,
                recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom());
        // Scrolls up by the padding just added so the list shows its start below the image.
        recyclerView.scrollBy(0, -extraMarginTop);
    }

    /**
     * On tablets, pads the list's top by the background image's height while it is visible, or by
     * zero when it is hidden. Phones and layouts without the image get no padding change.
     */
    public final void updateBackgroundOffset() {
        backgroundImage = getActivity().findViewById(R.id.operation_background_img);
        if ((ResourceUtils.isTablet(getActivity())) && backgroundImage != null) {
            if (backgroundImage.getVisibility() == View.VISIBLE) {
                postTopPadding(computeBackgroundOffset());
            } else {
                postTopPadding(0);
            }
        }
    }

    /**
     * Resets every icon to its off state, then lights only the icon for the given count; a count
     * of 3 leaves all three icons off.
     */
    public final void updateColumnIcons(int spanCount) {
        // Set all icon off
        if (oneColumnIcon != null) {
            oneColumnIcon.setImageResource(R.drawable.ic_cata_1_col_vect);
        }
        if (twoColumnIcon != null) {
            twoColumnIcon.setImageResource(R.drawable.ic_cata_2cols_vect);
        }
        if (fourColumnIcon != null) {
            fourColumnIcon.setImageResource(R.drawable.ic_cata_4cols_vect);
        }
        // Set on the active column icon
        if (spanCount == 1) {
            if (oneColumnIcon != null) {
                oneColumnIcon.setImageResource(R.drawable.ic_cata_1col_on);
            }
        } else if (spanCount == 2) {
            if (twoColumnIcon != null) {
                twoColumnIcon.setImageResource(R.drawable.ic_cata_2cols_on);
            }
        } else if (spanCount == 4) {
            if (fourColumnIcon != null) {
                fourColumnIcon.setImageResource(R.drawable.ic_cata_4cols_on);
            }
        }
    }

    /**
     * Column choices are posted to the bus rather than applied directly, so they follow the same
     * path as pinch and external changes.
     */
    public class ColumnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int vId = v.getId();

            if (vId == R.id.catalog_1_column) {
                RxBus.getInstance()
                        .postValue(1);
            } else if (vId == R.id.catalog_2_columns) {
                RxBus.getInstance()
                        .postValue(2);
            } else if (vId == R.id.catalog_3_columns) {
                RxBus.getInstance()
                        .postValue(3);
            } else if (vId == R.id.catalog_4_columns) {
                RxBus.getInstance()
                        .postValue(4);
            }
        }
    }

    @Override
    public void onMarketingInsertClicked(String link, int position) {
        if (link != null) {
            Uri uri = Uri.parse(link);

            if (DeepLinkUri.isSupportedScheme(uri)) {
                try {
                    UriDeepLink deepLink = DeepLinkFactory.createDeepLink(uri);
                    router.route(requireActivity(), deepLink);
                } catch (NoDeepLinkMapperException e) {
                    Timber.e(e);
                }
            } else {
                UrlLauncher.openUrlInBrowser(requireContext(), link);
            }

            MixpanelEvent2.EventBuilder.clickEvent("Click")
                    .clickName("Click Marketing insert")
                    .operationCode(operation.operationCode)
                    .marketingInsertPosition(position)
                    .track(requireContext());
        }
    }
}
