/*
 * Shows cached product search results in a grid and turns clicks into tracked navigation. Each
 * click handler first loads the operation by id through an Rx Single composed with
 * operationTransformer. It then sends a Mixpanel event and either enters the operation through
 * CatalogService or navigates to it. A product click hands the enter response to
 * SearchEnterOperationCallbacks, which opens the screen matching the operation kind. A quick-buy
 * click instead chains enter, stock fetch and product model selection. Subscriptions are collected
 * in a CompositeDisposable created in onViewCreated and disposed in onDestroyView, so pending
 * lookups are dropped with the view.
 */
package com.garrinia.features.search.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.router.features.flashsales.SalesFlowType;
import com.dornero.vpcore.route.Router;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.business.operations.OperationNavigator;
import com.garrinia.core.utils.RxSchedulersKt;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.OperationDataHelper;
import com.garrinia.datasource.SearchProductsCache;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.BaseActivity;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.operation.KoorooMinisiteActivity;
import com.garrinia.features.operation.prehome.OperationActivity;
import com.garrinia.features.operation.webview.OperationWebViewActivityLink;
import com.garrinia.features.operation.webview.OperationWebViewActivityParameter;
import com.garrinia.features.product.OperationMappers;
import com.garrinia.features.product.ProductModelSelectionActivity;
import com.garrinia.features.product.detail.ProductDetailActivity;
import com.garrinia.features.product.detail.ProductDetailFactory;
import com.garrinia.features.product.detail.ProductDetailLink;
import com.garrinia.features.search.DaggerSearchComponent;
import com.garrinia.features.search.R;
import com.garrinia.features.search.products.adapter.SearchProductsAdapter;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.model.ArianeInfo;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.tracking.mixpanel.PageSource;
import com.garrinia.ui.common.utils.SpacingDecoration;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder;
import com.garrinia.vpcore.tracking.mixpanel.model.ClickTrackingData;
import com.garrinia.vpcore.tracking.mixpanel.model.SearchTrackingData;
import com.garrinia.ws.callbacks.operation.BaseEnterOperationCallbacks;
import com.garrinia.ws.callbacks.operation.SearchEnterOperationCallbacks;
import com.garrinia.ws.callbacks.product.GetStockByProductFamilyCallbacks;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilyOnePage;
import com.garrinia.ws.model.ProductFamilyRosedeal;
import com.garrinia.ws.result.operation.SearchResult;
import com.garrinia.ws.result.product.Inventory;
import com.garrinia.ws.service.CatalogService;
import com.garrinia.ws.service.OldCatalogStockService;

import io.reactivex.SingleTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SearchProductsFragment extends BaseFragment implements SearchProductsAdapter.SearchProductsAdapterListener {

    /**
     * Bundle key for the SearchTrackingData passed to newInstance.
     */
    private static final String ARGS_TRACKING = "searchTrackingData";

    /**
     * Set during injection in onCreate; builds intents for the web-view and product-detail links.
     */
    @Inject
    public Router router;

    /**
     * Read from the arguments in onCreate and null when none were set. It is the base of every
     * click tracking payload.
     */
    public SearchTrackingData trackingData;
    /**
     * Taken from the shared SearchProductsCache in onCreate, not from the arguments.
     */
    public List<SearchResult.SearchProducts> searchResults;
    @Inject
    public OperationNavigator operationNavigator;
    /**
     * Created in onViewCreated and disposed in onDestroyView, so onDestroyView relies on
     * onViewCreated having run.
     */
    public CompositeDisposable disposables;
    /**
     * Shared transformer composed into every operation lookup below.
     */
    public final SingleTransformer<Operation, Operation> operationTransformer = RxSchedulersKt.singleSchedulers();

    /**
     * Passes the tracking data through the arguments Bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static SearchProductsFragment newInstance(SearchTrackingData trackingData) {
        SearchProductsFragment fragment = new SearchProductsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_TRACKING, trackingData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any field use; router and operationNavigator stay null until this
        // call.
        DaggerSearchComponent.builder()
                .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectSearchProducts(this);

        final Bundle args = getArguments();
        if (args != null) {
            trackingData = args.getParcelable(ARGS_TRACKING);
        }
        searchResults = SearchProductsCache.getInstance().getSearchProducts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_products, container, false);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops delivery of pending lookups, so their callbacks do not run after the
        // view is gone.
        disposables.dispose();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh composite for each view, because the previous one was disposed and would dispose
        // anything added to it at once.
        disposables = new CompositeDisposable();

        final SearchProductsAdapter productsAdapter = new SearchProductsAdapter(searchResults);
        productsAdapter.setListener(this);

        final RecyclerView searchResultsList = view.findViewById(R.id.search_products_list);
        // The cast requires the layout to give the list a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) searchResultsList.getLayoutManager();
        // Rows of view type 0 span 6 columns on tablets, 4 on large screens and 2 otherwise, and
        // all other types take 1. The tablet check comes first, so a device that is both gets 6.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 0 span more columns on larger screens
                if (ResourceUtils.isTablet(getContext())) {
                    if (productsAdapter != null && productsAdapter.getItemViewType(position) == 0) {
                        return 6;
                    }
                }
                if (ResourceUtils.isLargeScreen(getContext())) {
                    if (productsAdapter != null && productsAdapter.getItemViewType(position) == 0) {
                        return 4;
                    }
                }
                if (productsAdapter != null && productsAdapter.getItemViewType(position) == 0) {
                    return 2;
                }
                return 1;

            }
        });
        searchResultsList.setHasFixedSize(true);
        searchResultsList.setAdapter(productsAdapter);
        searchResultsList.addItemDecoration(
                new SpacingDecoration(getContext(), R.dimen.home_search_item_offset));
    }

    /**
     * Tracks the product click, then enters the operation. The declared Exception lets it run
     * inside an Rx success consumer.
     */
    private void trackAndEnterOperation(int section, int positionInSection, ProductFamily productFamily,
                                        int productPosition, Context context, Operation operation) throws Exception {
        final ClickTrackingData.ProductClickTrackingData clickTrackingData = new ClickTrackingData.ProductClickTrackingData(
                trackingData, operation.getOperationCode(), section, positionInSection,
                productFamily.getProductLabel(), productPosition);
        final EventBuilder eventBuilder = buildResultClickEvent(clickTrackingData, context);
        eventBuilder.track(context);

        WaitDialog.showDelayed(context);
        final SearchEnterOperationCallbacks searchEnterOperationCallbacks = createSearchEnterCallbacks(operation, productFamily);
        // The fragment is passed as the request owner, and the response goes to the search
        // callbacks built just above.
        CatalogService.enterOperation(operation.id, this, searchEnterOperationCallbacks);
    }

    /**
     * Null product families are ignored. The context is resolved before the asynchronous lookup
     * and captured for its callback.
     */
    @Override
    public void onProductClick(final ProductFamily productFamily, int section,
                                  int positionInSection, int productListPosition) {
        if (productFamily == null) {
            return;
        }

        final Context context = requireContext();
        // Lookup errors are only logged.
        final Disposable disposable = OperationDataHelper.observeOperation(productFamily.operationId)
                .compose(operationTransformer)
                .subscribe(operation -> trackAndEnterOperation(section, positionInSection, productFamily, productListPosition, context, operation),
                        throwable -> logError(throwable)
                );

        disposables.add(disposable);
    }

    /**
     * Quick buy skips click tracking; trackAddToCartAndEnter sends the add-to-cart event and
     * starts the enter, stock and model selection chain.
     */
    @Override
    public void onQuickBuyClick(ProductFamily productFamily) {
        if (productFamily == null) {
            return;
        }

        Disposable disposable = OperationDataHelper.observeOperation(productFamily.operationId)
                .compose(operationTransformer)
                .subscribe(operation -> trackAddToCartAndEnter(productFamily, operation),
                        throwable -> logError(throwable)
                );
        disposables.add(disposable);
    }

    /**
     * The activity and context are resolved before subscribing and handed to
     * trackAndOpenOperation.
     */
    @Override
    public void onViewMoreClicked(int operationId, int section, int positionInSection) {
        final BaseActivity baseActivity = getBaseActivity();
        final Context context = requireContext();

        final Disposable disposable = OperationDataHelper.observeOperation(operationId)
                .compose(operationTransformer)
                .subscribe(operation -> trackAndOpenOperation(section, positionInSection, context, baseActivity, operation)
                        , throwable -> logError(throwable));

        disposables.add(disposable);
    }

    /**
     * The event is tracked before the enter request starts, so it is sent whatever the request's
     * outcome.
     */
    private void trackAddToCartAndEnter(@NonNull ProductFamily productFamily, @NonNull Operation operation) throws Exception {
        trackFastStartAddToCart(productFamily, operation);
        WaitDialog.showDelayed(getActivity());
        CatalogService.enterOperation(operation.id, this, createEnterOperationCallbacks(operation, productFamily));
    }

    /**
     * Unlike a product click, this navigates through operationNavigator without an enter request,
     * using the empty sales flow and the search engine page as source.
     */
    private void trackAndOpenOperation(int section, int positionInSection, Context context, BaseActivity baseActivity, Operation operation) throws Exception {
        final ClickTrackingData.ViewMoreProductsClickTrackingData viewMoreProductsClickTrackingData = new ClickTrackingData.ViewMoreProductsClickTrackingData(
                trackingData, operation.getOperationCode(), section, positionInSection);
        final EventBuilder eventBuilder = buildBlockClickEvent(viewMoreProductsClickTrackingData, context);
        eventBuilder.track(context);

        operationNavigator.navigateToOperation(
                baseActivity,
                operation,
                SalesFlowType.EmptyFlow.INSTANCE,
                PageSource.SearchEnginePage.INSTANCE.getLabel());
    }

    /**
     * On a successful enter, requests stock for the product family; the stock callbacks then
     * choose between model selection and an error dialog.
     */
    public final BaseEnterOperationCallbacks createEnterOperationCallbacks(Operation operation, ProductFamily productFamily) {
        return new BaseEnterOperationCallbacks(requireActivity(), getBaseActivity(), operation, PageSource.SearchEnginePage.INSTANCE.getLabel()) {
            @Override
            public void onEnterOperationSuccess(Operation operation) {
                GetStockByProductFamilyCallbacks getStockByProductFamilyCallbacks = buildStockCallbacks(SearchProductsFragment.this, productFamily, operation);
                OldCatalogStockService.getStockByProductfamily(productFamily.id, SearchProductsFragment.this, getStockByProductFamilyCallbacks);
            }
        };
    }

    /**
     * A null inventory map shows the unknown error dialog. Any non-null map, even an empty one,
     * opens product model selection.
     */
    public final GetStockByProductFamilyCallbacks createStockCallbacks(ProductFamily productFamily, Operation operation) {
        return new GetStockByProductFamilyCallbacks(getActivity(), productFamily) {

            @Override
            public void onRequestSuccess(HashMap<Integer, Inventory> inventories, ProductFamily productFamily) {
                if (inventories != null) {
                    onStockLoaded(SearchProductsFragment.this, productFamily, operation);
                } else {
                    AlertDialogs.createUnknownErrorDialog(SearchProductsFragment.this.getActivity(), null);
                }
            }
        };
    }

    /**
     * Maps each operation kind reported by the enter response to a screen: minisite, one-page
     * product detail, product detail, rosedeal operation, web view or web app redirection.
     */
    public final SearchEnterOperationCallbacks createSearchEnterCallbacks(Operation operation, ProductFamily productFamily) {
        return new SearchEnterOperationCallbacks(requireActivity(), getBaseActivity(), operation) {
            @Override
            public void onHandleOpenMinisite(Operation operation, List<ProductFamilyOnePage> productFamilies) {
                startActivity(KoorooMinisiteActivity.createIntent(getContext(), operation, productFamilies));
            }

            @Override
            public void onHandleOpenOnePageOperation(Operation operation, List<ProductFamilyOnePage> productFamilies) {
                startActivity(ProductDetailActivity.createOnePageIntent(getContext(),
                        OperationMappers.toOperationModel(operation), productFamilies));
            }

            @Override
            public void onHandleOpenProduct(Operation operation) {
                // Delegates to the three-argument override below with the clicked product family
                // and a null ArianeInfo.
                onHandleOpenProduct(operation, productFamily, null);
            }

            @Override
            public void onHandleOpenRzdlOperation(Operation operation, ProductFamilyRosedeal[] rosedeals) {
                startActivity(OperationActivity.createRosedealIntent(getContext(), operation, rosedeals));
            }

            @Override
            public void onHandleOpenWebviewOperation(Operation operation) {
                // Built from the operation's entertainment flag, external URL, categories and
                // logo.
                final OperationWebViewActivityParameter parameters = new OperationWebViewActivityParameter(
                        operation.isEntertainmentSale(),
                        operation.externalDestinationURL,
                        operation.categories,
                        operation.getLogo());
                final Intent intent = router.createIntent(requireActivity(), new OperationWebViewActivityLink(parameters));
                startActivity(intent);
            }

            @Override
            public void onHandleWebAppRedirection(Operation operation) {
                // Delegates to the inherited implementation with the fragment's current activity.
                super.onHandleWebAppRedirectionImpl(SearchProductsFragment.this.getActivity(), operation);
            }

            @Override
            public void onHandleOpenProduct(Operation operation, ProductFamily productFamily, ArianeInfo arianeInfo) {
                // The productFamily parameter here shadows the one captured by
                // createSearchEnterCallbacks.
                final ProductDetailLink link = ProductDetailFactory
                        .createDefault(
                                OperationMappers.toOperationModel(operation),
                                productFamily,
                                arianeInfo
                        );
                final Intent intent = router.createIntent(requireActivity(), link);
                startActivity(intent);
            }
        };
    }

    /**
     * Logs the throwable with the screen name as the message.
     */
    public final void logError(Throwable throwable) {
        Timber.e(throwable, "SearchProductsFragment");
    }

    /**
     * Opens model selection for the loaded product family on the given fragment.
     */
    public static void onStockLoaded(@NonNull SearchProductsFragment fragment, @NonNull ProductFamily productFamily, @NonNull Operation operation) {
        fragment.openProductModelSelection(productFamily, operation);
    }

    /**
     * Static entry point used from the enter callbacks; it delegates to the instance factory
     * createStockCallbacks.
     */
    @NonNull
    public static GetStockByProductFamilyCallbacks buildStockCallbacks(@NonNull SearchProductsFragment fragment,
                                                                       @NonNull ProductFamily productFamily,
                                                                       @NonNull Operation operation) {
        return fragment.createStockCallbacks(productFamily, operation);
    }

    /**
     * Adds the block position, position in section, product name and position in page to the
     * search result click event.
     */
    public final EventBuilder buildResultClickEvent(ClickTrackingData.ProductClickTrackingData trackingData, Context context) {
        return EventBuilder.searchResultClick(trackingData, context)
                .putProperty("Sales block position", trackingData.getSection())
                .putProperty("Position", trackingData.getPositionInSection())
                .putProperty("Product Name of result clicked", trackingData.getProductName())
                .putProperty("Position of result clicked", trackingData.getPositionInPage());
    }

    /**
     * Sends the same event without the product fields, for view-more clicks on a block.
     */
    public final EventBuilder buildBlockClickEvent(ClickTrackingData.ViewMoreProductsClickTrackingData trackingData, Context context) {
        return EventBuilder.searchResultClick(trackingData, context)
                .putProperty("Sales block position", trackingData.getSection())
                .putProperty("Position", trackingData.getPositionInSection());
    }

    /**
     * Started for a result with request code 100.
     */
    public final void openProductModelSelection(@NonNull ProductFamily productFamily, @NonNull Operation operation) {
        final Intent intent = ProductModelSelectionActivity
                .createSelectionIntent(
                        getActivity(),
                        OperationMappers.toOperationModel(operation),
                        productFamily,
                        true,
                        true,
                        -1L);
        startActivityForResult(intent, 100);
    }

    /**
     * Records a Fast Start Add To Cart event with sale, stock status and product details, flagged
     * as reached from search results.
     */
    public final void trackFastStartAddToCart(ProductFamily productFamily, Operation operation) {
        EventBuilder.forEvent("Fast Start Add To Cart")
                .sale(MixpanelTrackingMapper.toOperationTrackingModel(operation))
                .stockStatus(productFamily.hasStock())
                .productDetails(MixpanelTrackingMapper.toProductFamilyTrackingModel(productFamily))
                .putProperty("Search result access", Boolean.TRUE)
                .getEvent()
                .track(getContext());
    }

    @Override
    public String getScreenName() {
        return "SearchProductsFragment";
    }
}
