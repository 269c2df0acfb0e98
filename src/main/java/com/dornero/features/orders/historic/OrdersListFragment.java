/*
 * Shows order history as a paged RecyclerView with section headers and delivery pass banners, and
 * forwards row clicks to the host activity. For eligible members the last delivery pass saving is
 * requested first, and every outcome then loads page 1 of orders. applyOrdersHistory builds the
 * rows, runs a banner insertion deferred until the list existed, and on page 1 fetches member info
 * that may add a renew banner and inflate the pass bottom sheet. Later pages load when the adapter
 * reports the list end. Choosing a pass adds it to the cart through a subscription disposed in
 * onDestroy.
 */
package com.dornero.features.orders.historic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.dornero.features.orders.R;
import com.dornero.features.orders.detail.OrderDetailParams;
import com.dornero.features.orders.detail.pastorders.PastOrderType;
import com.dornero.features.orders.di.DaggerOrdersComponent;
import com.dornero.legacycart.abstraction.CartOperationResult;
import com.dornero.router.features.help.HelpSelectorParameter;
import com.dornero.vpcore.app.App;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.featureflags.FeatureFlagger;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.datasource.AppDatabase;
import com.garrinia.datasource.CartOperationChecker;
import com.garrinia.datasource.PreferenceFlags;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.cart.AddProductResultHandler;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.orders.DeliveryPassFeatureFlag;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.locale.LocaleManager;
import com.garrinia.manager.UserSettings;
import com.garrinia.model.CartDetail;
import com.garrinia.model.deliverypass.DeliveryPassImageUrl;
import com.garrinia.model.deliverypass.DeliveryPassProductFamily;
import com.garrinia.model.deliverypass.DeliverySubscriptionInformation;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.HomeIntentFactory;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.ui.widget.deliverypass.bottomsheet.DeliveryPassBottomSheet;
import com.garrinia.utils.tagformatter.DefaultTagFormatter;
import com.garrinia.utils.tagformatter.VpassTagHandler;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.WsSugar;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.callbacks.orders.GetOrdersHistoryCallback;
import com.garrinia.ws.model.MemberDeliveryPassInfo;
import com.garrinia.ws.result.catalog.GetOnePageProductsResult;
import com.garrinia.ws.result.orders.OrdersHistoryResult;
import com.garrinia.ws.result.profile.GetMemberInfoResult;
import com.garrinia.ws.result.vpass.DeliveryPassSavingBannerType;
import com.garrinia.ws.result.vpass.GetLastVpassSavedAmountResult;
import com.garrinia.ws.result.vpass.VpassSavedAmountProps;
import com.garrinia.ws.service.CatalogService;
import com.garrinia.ws.service.MemberService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

public class OrdersListFragment extends BaseFragment implements OrdersListAdapter.OrdersListListener {

    public static final String SCREEN_NAME = OrdersListFragment.class.getName();

    /**
     * 1-based index of the history page to request; onListEnd increments it before each further
     * request, and page 1 means the list is rebuilt.
     */
    public int page = 1;
    /**
     * True while a later page is loading, so onListEnd does not start a second request; both
     * history callbacks reset it.
     */
    public boolean loading = false;
    /**
     * The host when it implements OrderListFragmentListener, otherwise null; every click handler
     * checks for null before forwarding.
     */
    public OrderListFragmentListener listener;
    /**
     * Holds the add-to-cart subscriptions so onDestroy can dispose them.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    @Inject public CartRepository2 cartService;
    @Inject public LauncherErrorHandler errorHandler;
    /**
     * Flag that is set to true if some orders are displayed with Marketplace mention
     */
    public boolean marketplaceOrdersDisplayed;
    @Inject public HomeIntentFactory intentBuilder;
    @Inject public HelpIntentBuilder helpIntentBuilder;
    @Inject public App emptyStateProvider;
    @Inject public CartOperationChecker catalogPageProvider;
    @Inject public LocaleManager localeManager;
    @Inject public int memberId;
    public final DeliveryPassFeatureFlag deliveryPassFeatureFlag = FeatureFlagger.INSTANCE
            .createProxy(DeliveryPassFeatureFlag.class);
    public RecyclerView recyclerView;
    public OrdersListAdapter adapter;
    /**
     * Rows shown by the adapter; null until the first page arrives, recreated on every page 1
     * response, then extended by later pages and banners.
     */
    public ArrayList<OrdersListAdapter.OrderItem> items;
    /**
     * A single deferred step that applyOrdersHistory runs once a list exists; a second deferral
     * before that replaces the first.
     */
    public Runnable pendingAction;
    public LinearLayout nothingToShowLayout;

    /**
     * Inflated lazily from a ViewStub by ensureBottomSheet; null until member info or a renew
     * action needs it.
     */
    @Nullable public DeliveryPassBottomSheet deliveryPassBottomSheet;

    public static OrdersListFragment newInstance() {
        return new OrdersListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Throws ClassCastException when the host does not implement the interface; the error
            // is logged and listener stays null, so clicks are then ignored.
            listener = (OrderListFragmentListener) context;
        } catch (ClassCastException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills the @Inject fields from a component built on the member component, before
        // onViewCreated reads any of them.
        DaggerOrdersComponent.builder().setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent()).build().injectOrdersListFragment(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_orders, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_orders_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any running add-product request so its success or error callback cannot reach a
        // destroyed fragment; the composite itself stays usable.
        disposables.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentActivity activity = getActivity();
        if (activity != null && item.getItemId() == R.id.menu_orders_help) {
            startActivity(helpIntentBuilder.helpIntent(activity, HelpSelectorParameter.ORDER_LIST));
            return true;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.menu_orders_help);
            item.setTitle(getLocalizedString(R.string.mobile_menu_orders_help_button));
            // The flag can only make the item visible; when it is off, the visibility set by the
            // menu resource stays.
            if (PreferenceFlags.isOrderButtonHelpContact()) {
                item.setVisible(true);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        nothingToShowLayout = view.findViewById(R.id.fragment_orders_nothing_to_show);
        Button orderHomeButton = view.findViewById(R.id.order_home_btn);
        orderHomeButton.setOnClickListener(this::onHomeButtonClicked);

        recyclerView = view.findViewById(R.id.fragment_orders_list);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // Picks the empty-state drawable through one function per app flavor type, each returning
        // a fixed drawable resource.
        int defaultEmptyIcon =  emptyStateProvider.on(OrdersListFragment::careNoOrdersIcon,
                                                    OrdersListFragment::emptyOrdersIcon,
                                                    OrdersListFragment::careNoOrdersIconAlt);
        ((VPImageView) view.findViewById(R.id.empty_image)).setImageResource(defaultEmptyIcon);

        int normalColor = ContextCompat.getColor(view.getContext(), R.color.black);
        int highlightedColor = ContextCompat.getColor(view.getContext(), R.color.pink);
        DefaultTagFormatter tagFormatter
                = new DefaultTagFormatter(new VpassTagHandler(normalColor, highlightedColor));

        // items may still be null here; the adapter gets the real list through setItems in
        // applyOrdersHistory.
        adapter = new OrdersListAdapter(items, tagFormatter, this::onRenewDeliveryPassClicked);
        adapter.setListener(this);

        recyclerView.setAdapter(adapter);

        // Loads only when there are no rows, so a view recreated while the fragment keeps its
        // items reuses them instead of reloading.
        loadOrdersIfEmpty();

        ToolbarBaseActivity activity = (ToolbarBaseActivity) getActivity();
        if (activity != null) {
            activity.showToolbarTitle(getLocalizedString(R.string.mobile_menu_categories_button_orders));
        }
    }

    private void onHomeButtonClicked(View view) {
        startActivity(intentBuilder.homeIntent(requireActivity()));
    }

    @DrawableRes
    public static Integer emptyOrdersIcon(App.FlagTypeC app) {
        return R.drawable.ic_empty_orders;
    }

    @DrawableRes
    public static Integer careNoOrdersIcon(App.FlagTypeB app) {
        return R.drawable.ic_care_no_orders;
    }

    @DrawableRes
    public static Integer careNoOrdersIconAlt(App.BelgiumFlavor app) {
        return R.drawable.ic_care_no_orders;
    }

    /**
     * When eligible, the saving request runs first and its callback loads page 1 on every outcome;
     * otherwise page 1 loads directly.
     */
    public final void loadOrdersIfEmpty() {
        if (CollectionUtils.isEmptyList(items)) {
            if (isDeliveryPassEligible()) {
                fetchLastSavedAmount();
            } else {
                loadOrdersHistory();
            }
        }
    }

    @Override
    public void onPastOrderClick(OrderDetailParams orderDetailParams, PastOrderType type) {
        if (listener != null) {
            listener.onPastOrderClicked(orderDetailParams, type);
        }
    }

    @Override
    public void onCurrentOrderClick(OrderDetailParams orderDetailParams) {
        if (listener != null) {
            listener.onOrderClicked(orderDetailParams);
        }
    }

    @Override
    public void onOrderReference(Long orderId, String mkpInfo) {
        if (listener != null) {
            listener.onMarketplaceOrderClicked(orderId, mkpInfo);
        }
    }

    @Override
    public void onOrderClick(OrdersHistoryResult.OrderRecent orderRecent) {
        if (listener != null) {
            listener.onOrderRecentClicked(orderRecent);
        }
    }

    @Override
    public void onListEnd() {
        // Ignores repeated end-of-list signals while a page loads: on page 1 a first signal
        // requests page 2, and later signals do nothing until a history callback clears loading.
        if (!loading) {
            loading = true;
            page = page + 1;
            loadOrdersHistory();
        }
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    public final void applyOrdersHistory(OrdersHistoryResult.OrdersHistory orders) {
        // Page 1 starts a fresh list and requests member info, which may later insert a renew
        // banner at index 0 of this new list.
        if (page == 1) {
            items = new ArrayList<>();
            fetchMemberInfo();
        }

        if (!CollectionUtils.isEmptyList(orders.recent)) {

            // type 1: header of the active orders section
            OrdersListAdapter.OrderItem currentHeader = new OrdersListAdapter.OrderItem(null, null, 1);

            // Add the section header only if it's not already there
            if (!hasItemOfType(1)) {
                items.add(currentHeader);
            }

            for (OrdersHistoryResult.OrderRecent order : orders.recent) {
                // Type -1 marks an order row; contains relies on OrderItem's equals, so an order
                // already present from an earlier page is not added again.
                OrdersListAdapter.OrderItem orderItem = new OrdersListAdapter.OrderItem(null, order, -1);
                if (!items.contains(orderItem)) {
                    items.add(orderItem);
                }
                // check marketplace
                if (order.isMkp) {
                    // Once true it stays true, since it is only ever set to true, and it feeds the
                    // list-viewed event.
                    marketplaceOrdersDisplayed = true;
                }
            }
        }

        if (!CollectionUtils.isEmptyList(orders.archive)) {

            // type 3: header of the archived orders section
            OrdersListAdapter.OrderItem archivedHeader
                    = new OrdersListAdapter.OrderItem(null, null, 3);

            // Add the section header only if it's not already there
            if (!hasItemOfType(3)) {
                items.add(archivedHeader);
            }

            for (OrdersHistoryResult.OrderArchive archive : orders.archive) {
                // Archived orders go in the first constructor argument and recent ones in the
                // second; both use -1 as the row type.
                OrdersListAdapter.OrderItem archivedOrderItem
                        = new OrdersListAdapter.OrderItem(archive, null, -1);
                if (!items.contains(archivedOrderItem)) {
                    items.add(archivedOrderItem);
                }
                // check marketplace
                if (archive.isMkp) {
                    marketplaceOrdersDisplayed = true;
                }
            }
        }

        // Runs only once items is non-null, so a saving banner that arrived before the first page
        // is inserted at index 0 of the list about to be shown.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }

        // The whole list is redrawn, since rows may have been added at both the top and the
        // bottom.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public final void trackOrderListViewed() {
        // Reports whether marketplace orders appear, and the adapter's hasPromoItemInTop result
        // for the delivery pass saving banner.
        MixpanelEvent2.EventBuilder.forEvent("View Order List Page")
                .pageName2("Order list")
                .putProperty("Marketplace Orders Displayed", marketplaceOrdersDisplayed)
                .putProperty("Delivery Pass Savings", adapter.hasPromoItemInTop())
                .track(requireContext());
    }

    @Override
    public boolean isTrackingEnabled() {
        // Sends the list-viewed event as a side effect when rows exist, then returns the base
        // class answer.
        if (!CollectionUtils.isEmptyList(items)) {
            trackOrderListViewed();
        }
        return super.isTrackingEnabled();
    }

    public final void trackRenewClick() {
        MixpanelEvent2.EventBuilder.forEvent("Click")
                .clickName("Renew Delivery Pass")
                .track(requireContext());
    }

    public final void showDeliveryPasses(List<DeliveryPassProductFamily> deliveryPassProductFamilies) {

        // Requires the bottom sheet to exist; it is called only after ensureBottomSheet inflated
        // it, either directly or through the product fetch that method started.
        deliveryPassBottomSheet.setDeliveryPasses(deliveryPassProductFamilies);
        deliveryPassBottomSheet.setOnPassSubmittedAction(this::onDeliveryPassSubmitted);
    }

    /**
     * Returns Unit because it serves as a Kotlin function callback; without a context nothing is
     * added.
     */
    public final Unit onDeliveryPassSubmitted(DeliveryPassProductFamily deliveryPass) {
        Context context = getContext();
        if (context == null) {
            return Unit.INSTANCE;
        }

        int productFamily = deliveryPass.getProductFamilyId();
        int productId = deliveryPass.getProductId();

        WaitDialog.showDelayed(context);

        // Adds the chosen pass to the cart off the main thread and handles the result on the main
        // thread, where the dialog and sheet are touched.
        Disposable disposable =
                cartService.addProduct(productId, productFamily)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onRenewSuccess, this::onRenewError);

        disposables.add(disposable);

        return Unit.INSTANCE;
    }

    public final void onRenewSuccess(CartOperationResult result) {

        WaitDialog.hide();

        // Collapses the bottom sheet once the handler reports that the product was added.
        new AddProductResultHandler()
                .setOnProductAdded(this::onCartDetailLoaded)
                .dispatchResult(result);
    }

    public final void onRenewError(Throwable e) {
        WaitDialog.hide();
        // The shared error handler reacts to the failure and also logs it through logError.
        errorHandler.withErrorListener(OrdersListFragment::logError)
                    .handleError(getContext(), e);
    }

    public static Unit logError(Throwable e) {
        Timber.e(e);
        return Unit.INSTANCE;
    }

    private void onCartDetailLoaded(CartDetail cartDetail) throws Exception {
        deliveryPassBottomSheet.setSheetExpanded(false);
    }

    public final void fetchMemberInfo() {
        Context context = getContext();
        // Skipped when detached, since the success callback needs a context.
        if (context != null) {
            MemberService.getMemberInformation(this, memberId,
                    WsSugar.successCallback(context, this::onMemberInfoLoaded));
        }
    }

    public final void onMemberInfoLoaded(GetMemberInfoResult result) {
        MemberDeliveryPassInfo memberDeliveryPassInfo = result.getMemberDeliveryPassInfo();
        if (memberDeliveryPassInfo == null) {
            return;
        }

        DeliverySubscriptionInformation deliverySubscription = memberDeliveryPassInfo.getDeliverySubscription();
        if (deliverySubscription == null) {
            return;
        }

        // A minimum amount of -1 is replaced by 30, so 30, not -1, is what UserSettings may store
        // below.
        if (deliverySubscription.getMinAmount() == -1.0F) {
            deliverySubscription.setMinAmount(30.0F);
        }

        // Runs after page 1 has built items, so the renew banner lands at position 0 of the shown
        // list.
        if (isDeliveryPassEligible()) {
            insertRenewBanner(true);
        }

        if (!deliverySubscription.isActive()) {
            // For an inactive subscription with an operation id other than -1, stores the pass
            // settings with active false and inflates the bottom sheet unless it already exists.
            if (deliverySubscription.getDeliveryPassOperationId() != -1) {
                UserSettings.setDeliveryPass(deliverySubscription.getMinAmount(),
                        deliverySubscription.getDeliveryPassOperationId(),
                        deliverySubscription.isActive());

                if (deliveryPassBottomSheet == null) {
                    ensureBottomSheet();
                }
            }
        }
    }

    public final void fetchDeliveryPassProducts() {
        // Loads the catalog page of the current operation, whose products become the delivery pass
        // families.
        int currentOperationId = catalogPageProvider.getCurrentOperationId();
        Context context = getContext();
        if (context != null) {
            CatalogService.getOnePageProducts(currentOperationId, this,
                    WsSugar.successCallback(context, this::onProductFamiliesLoaded));
        }
    }

    public final void onProductFamiliesLoaded(GetOnePageProductsResult result) {

        List<DeliveryPassProductFamily> deliveryPassProductFamilies
                = DeliveryPassProductFamily.from(result.datas);

        // Both cached tables are emptied before the asynchronous insert, so the cache holds only
        // this response; the sheet is filled from the in-memory list without waiting for the
        // write.
        Delete.table(DeliveryPassProductFamily.class);
        Delete.table(DeliveryPassImageUrl.class);
        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(connection -> {
                    for (DeliveryPassProductFamily passProductFamily : deliveryPassProductFamilies) {
                        passProductFamily.insert(connection);
                    }
                })
                .execute();

        showDeliveryPasses(deliveryPassProductFamilies);
    }

    public final void ensureBottomSheet() {
        View rootView = getView();
        if (rootView == null) {
            return;
        }
        // A ViewStub inflates only once and then leaves the layout, so callers check
        // deliveryPassBottomSheet for null before calling this.
        deliveryPassBottomSheet = (DeliveryPassBottomSheet) ((ViewStub) rootView.findViewById(R.id.fragment_orders_list_delivery_pass_bottom_sheet)).inflate();

        // Cached families are read synchronously; an empty cache triggers a network fetch that
        // fills the sheet when it returns.
        List<DeliveryPassProductFamily> deliveryPassProductFamilies
                = SQLite.select()
                    .from(DeliveryPassProductFamily.class)
                    .queryList();

        if (CollectionUtils.isEmptyList(deliveryPassProductFamilies)) {
            fetchDeliveryPassProducts();
        } else {
            showDeliveryPasses(deliveryPassProductFamilies);
        }
    }

    /**
     * Linear scan, used to keep a single header per section.
     */
    public final boolean hasItemOfType(int type) {
        boolean hasItem = false;
        for (OrdersListAdapter.OrderItem item : items) {
            if (item.type == type) {
                hasItem = true;
                break;
            }
        }
        return hasItem;
    }

    public final void setEmptyStateVisible(boolean isVisible) {
        // Shows exactly one of the two views: the empty layout or the list.
        nothingToShowLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    public final void loadOrdersHistory() {
        GetOrdersHistoryCallback callback = new GetOrdersHistoryCallback(getActivity()) {
            @Override
            public void onNoOrders() {
                // On page 1 no orders means an empty history, so the empty state replaces the
                // list; on later pages only loading is reset.
                loading = false;
                if (page == 1) {
                    setEmptyStateVisible(true);
                    trackOrderListViewed();
                }
            }

            @Override
            public void onOrdersHistoryRetrieved(OrdersHistoryResult.OrdersHistory orders) {
                loading = false;
                applyOrdersHistory(orders);
                // The list-viewed event is sent for the first page only.
                if (page == 1) {
                    trackOrderListViewed();
                }
            }
        };

        WaitDialog.showDelayed(getActivity());
        MemberService.getOrdersHistory(page, this, callback);
    }

    public final void fetchLastSavedAmount() {
        // The saving request comes before the orders request; each branch below calls
        // loadOrdersHistory, so orders load even when this request fails.
        MemberService.getLastVpassSavedAmount(1, this, new ServiceCallback<GetLastVpassSavedAmountResult>(getContext()) {

            @Override
            public void onRequestSuccess(GetLastVpassSavedAmountResult result) {
                VpassSavedAmountProps props = result.getData();

                // A banner is shown only for a saving above 0 and at most 999.9: 12.5 shows one,
                // while 0 or 1000 only load the orders.
                if (props == null
                        || props.getSavedAmount() <= 0F
                        || props.getSavedAmount() > 999.9F) {
                    loadOrdersHistory();
                    return;
                }

                showSavedAmount(props);
                loadOrdersHistory();
            }

            @Override
            public void onRequestError() {
                super.onRequestError();
                loadOrdersHistory();
            }
        });
    }

    public final void showSavedAmount(VpassSavedAmountProps props) {

        OrdersListAdapter.VpassItem savedAmountItem = createSavedAmountItem(props);

        if (savedAmountItem != null) {
            // Without a list yet, the insertion waits for applyOrdersHistory; with one, the banner
            // is added but appears only when the adapter next receives items.
            if (items != null) {
                addBannerAtTop(savedAmountItem);
            } else {
                // the list does not exist yet: add the banner once the orders are loaded
                pendingAction = () -> addBannerAtTop(savedAmountItem);
            }
        }
    }

    @Nullable
    public final OrdersListAdapter.VpassItem createSavedAmountItem(VpassSavedAmountProps props) {
        DeliveryPassSavingBannerType bannerType = props.getBannerType();
        // A missing currency symbol becomes an empty string.
        String currencySymbol = props.getCurrencySymbol() != null ? props.getCurrencySymbol() : "";

        // Only the two saving banner types give a row, as types 8 and 9; any other type returns
        // null and no banner is shown.
        switch (bannerType) {
            case BANNER_TYPE_SAVING_DISPLAY:
                return new OrdersListAdapter.VpassItem(8,
                        props.getSavedAmount(), currencySymbol);
            case BANNER_TYPE_SAVING_SUBSCRIBE:
                return new OrdersListAdapter.VpassItem(9,
                        props.getSavedAmount(), currencySymbol);
            default:
                return null;
        }
    }

    private void addBannerAtTop(@NonNull OrdersListAdapter.OrderItem banner) {
        this.items.add(0, banner);
    }

    public final void insertRenewBanner(boolean updateAdapter) {
        // type 7: delivery pass renewal banner
        OrdersListAdapter.OrderItem item = new OrdersListAdapter.OrderItem(null,
                null,
                7);

        // Index 0 puts the banner above every header and order.
        items.add(0, item);

        // With updateAdapter, only the inserted row is announced, and the list scrolls to the top
        // so the banner is visible.
        if (updateAdapter) {
            adapter.setItems(items);
            adapter.notifyItemInserted(0);
            recyclerView.scrollToPosition(0);
        }
    }

    public final boolean isDeliveryPassEligible() {
        // Both the region check and the delivery pass feature flag must be true.
        return localeManager.isRegionOne() && deliveryPassFeatureFlag.isDeliveryPassEnabled();
    }

    @Override
    public Unit onVpassAction() {
        // Creates the sheet on first use, then opens it.
        if (deliveryPassBottomSheet == null) {
            ensureBottomSheet();
        }

        deliveryPassBottomSheet.setSheetExpanded(true);
        return Unit.INSTANCE;
    }

    private Unit onRenewDeliveryPassClicked() {
        // Same as onVpassAction plus a renew click event; the adapter receives this as its renew
        // callback.
        if (deliveryPassBottomSheet == null) {
            ensureBottomSheet();
        }

        deliveryPassBottomSheet.setSheetExpanded(true);
        trackRenewClick();
        return Unit.INSTANCE;
    }

    /*
     * =================================================
     * ======================= Listener ================
     * =================================================
     */

    public interface OrderListFragmentListener {
        /**
         * Implemented by the host activity; the fragment forwards each row click to one of these
         * methods.
         */
        void onOrderRecentClicked(OrdersHistoryResult.OrderRecent orderRecent);

        void onPastOrderClicked(OrderDetailParams orderDetailParams, PastOrderType historicOrderType);

        void onOrderClicked(OrderDetailParams orderDetailParams);

        void onMarketplaceOrderClicked(Long orderId, String merchantName);
    }
}
