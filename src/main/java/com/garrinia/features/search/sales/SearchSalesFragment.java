/*
 * Shows search results in a grid, filling it from Operation data fetched for the result ids.
 * newInstance puts the tracking data and results into the arguments. onViewCreated reads them back
 * and starts loadOperations. That call fetches operations off the main thread, attaches them to
 * the results by id, drops results whose operation did not load, and builds the adapter. Adapter
 * callbacks come back here to open a sale, open its info screen, create a brand alert or open the
 * brands page, and each action sends tracking events. The disposables live from onViewCreated to
 * onDestroyView.
 */
package com.garrinia.features.search.sales;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.router.features.account.AccountLink;
import com.dornero.router.features.account.AccountPage;
import com.dornero.router.features.flashsales.SalesFlowType;
import com.dornero.router.features.homeui.operationinfo.OperationInfoActivityLink;
import com.dornero.router.features.homeui.operationinfo.OperationInfoActivityParameter;
import com.dornero.router.features.homeui.operationinfo.OperationInfoParams;
import com.dornero.vpcore.route.Router;
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus;
import com.garrinia.analytics.base.eventbus.events.ScreenViewEvent;
import com.garrinia.app.initializers.member.MemberComponents;
import com.garrinia.business.operations.OperationNavigator;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.OperationDataHelper;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.deeplink.DeepLinkUri;
import com.garrinia.features.search.DaggerSearchComponent;
import com.garrinia.features.search.R;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.logger.LogLevel;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.tracking.mixpanel.PageSource;
import com.garrinia.ui.common.utils.SpacingDecoration;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelPeopleTracker;
import com.garrinia.vpcore.tracking.mixpanel.model.ClickTrackingData;
import com.garrinia.vpcore.tracking.mixpanel.model.SearchTrackingData;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.OperationSearch;
import com.garrinia.ws.result.WsMsgResult;
import com.garrinia.ws.service.MemberService;
import com.garrinia.ws.volley.Requestable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class SearchSalesFragment extends BaseFragment implements SearchAdapter.SearchCallback {

	/**
	 * Argument keys for the result list and the tracking data written by newInstance.
	 */
	private static final String ARG_OPERATION_SEARCH_LIST = ":ARG_OPERATION_SEARCH_LIST";
    private static final String SEARCH_TRACKING_DATA = "searchTrackingData";

	/**
	 * Read from the arguments. It gives the adapter its search term and feeds every click tracking
	 * event, so setupAdapter needs it set.
	 */
	@Nullable
    public SearchTrackingData trackingData;
	@Nullable
	public RecyclerView recyclerView;
	@Nullable
	public SearchAdapter adapter;
	@Inject
	public OperationNavigator operationsService;
    @Inject
    public RemoteLogger logger;
    @Inject
    public Router router;

    /**
     * Created in onViewCreated before loadOperations runs and disposed in onDestroyView, so a
     * fetch that ends after the view is gone never reaches the adapter.
     */
    @Nullable
	public CompositeDisposable disposables;
	/**
	 * Holds the raw argument list at first, then the filtered list from setupAdapter that the
	 * adapter is built from; later lookups by position read this list.
	 */
	@Nullable
	public List<OperationSearch> operationSearches;

	public static SearchAdapter adapterOf(SearchSalesFragment fragment) {
		return fragment.adapter;
	}

	/**
	 * The results are copied into an ArrayList because putParcelableArrayList only takes that
	 * type.
	 */
	public static SearchSalesFragment newInstance(@NonNull SearchTrackingData trackingData, @NonNull List<OperationSearch> operationSearches) {
		SearchSalesFragment fragment = new SearchSalesFragment();
		Bundle args = new Bundle();
		args.putParcelable(SEARCH_TRACKING_DATA, trackingData);
		args.putParcelableArrayList(ARG_OPERATION_SEARCH_LIST, new ArrayList<>(operationSearches));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills operationsService, logger and router; every use of them comes after this point.
        DaggerSearchComponent.builder().memberComponent(MemberComponents.getOrCreateMemberComponent()).build().injectSearchSales(this);
    }

    //region Fragment actions

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_sales, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cancels any fetch still running, so onOperationsFetched cannot touch a destroyed view.
        disposables.dispose();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
	    super.onViewCreated(view, savedInstanceState);
	    disposables = new CompositeDisposable();
	    recyclerView = view.findViewById(R.id.search_sales_list);
        recyclerView.setHasFixedSize(true);
        // Assumes the layout gives this RecyclerView a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // On large screens, header, footer and no-result rows take the full width
                if (ResourceUtils.isLargeScreen(getContext()) && adapterOf(SearchSalesFragment.this) != null &&
                        (adapterOf(SearchSalesFragment.this).getItemViewType(position) == 0 ||
                                adapterOf(SearchSalesFragment.this).getItemViewType(position) == 6 ||
                                adapterOf(SearchSalesFragment.this).getItemViewType(position) == 4 ||
                                adapterOf(SearchSalesFragment.this).getItemViewType(position) == 7)) {
                    // On large screens, rows of view type 0, 6, 4 or 7 span 2 columns. Every other
                    // row spans 1, as does every row on small screens or before the adapter
                    // exists.
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.addItemDecoration(new SpacingDecoration(getContext(), R.dimen.home_search_sales_offset));
        
        // Without arguments nothing is loaded and the grid stays empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            trackingData = bundle.getParcelable(SEARCH_TRACKING_DATA);
            operationSearches = bundle.getParcelableArrayList(ARG_OPERATION_SEARCH_LIST);
            loadOperations(operationSearches);
        }
    }

    //endregion

    //region Operations

    @NonNull
    public final SparseArray<OperationSearch> indexById(@NonNull List<OperationSearch> list) {
	    SparseArray<OperationSearch> sparseArray = new SparseArray<>(list.size());

	    for (OperationSearch operationSearch : list) {
	    	sparseArray.put(operationSearch.operationId, operationSearch);
	    }
	    return sparseArray;
    }

    @VisibleForTesting
    @NonNull
    public final List<OperationSearch> attachOperations(@NonNull List<Operation> operations, @NonNull List<OperationSearch> operationSearches) {
	    SparseArray<OperationSearch> sparseArray = indexById(operationSearches);

	    for (Operation operation : operations) {
		    // Sets each fetched operation on the result with the same id. The results are changed
		    // in place, and only those that got an operation survive the filter.
		    sparseArray.get(operation.id).operation = operation;
	    }
    	return filterVisible(operationSearches);
    }

    // Keeps results with a loaded operation and results that are not operations
    @NonNull
    public final List<OperationSearch> filterVisible(@NonNull List<OperationSearch> list) {
    	// For results with ids [5, 0, 9] where only operation 5 was fetched, 5 is kept because it
    	// has an operation, 0 is kept because it is not an operation, and 9 is dropped, giving [5,
    	// 0].
    	int count  = list.size();
    	List<OperationSearch> result = new ArrayList<>(count);

    	for (int i = 0; i < count; ++i) {
    		OperationSearch current = list.get(i);
    		if (current.operation != null || current.operationId <= 0) {
    			result.add(current);
		    }
	    }
    	return result;
    }

    public final void setupAdapter(@NonNull List<Operation> operations, @NonNull List<OperationSearch> operationSearches) {
	    // Writes both the parameter and the field, so the field holds the same filtered list the
	    // adapter shows.
	    operationSearches = this.operationSearches = attachOperations(operations, operationSearches);
	    adapter = new SearchAdapter(operationSearches, trackingData.getSearchTerm());
	    adapter.setCallback(this);
	    //noinspection ConstantConditions
	    recyclerView.setAdapter(adapter);
    }

    /**
     * A null list is ignored. Only positive ids are requested, because results with id zero or
     * below are not operations and are kept as they are.
     */
    public final void loadOperations(List<OperationSearch> operationSearches) {
	    if (operationSearches == null) {
		    return;
	    }

	    List<Integer> operationIds = new ArrayList<>(operationSearches.size());
	    for (OperationSearch operationSearch : operationSearches) {
		    if (operationSearch.operationId > 0) {
			    operationIds.add(operationSearch.operationId);
		    }
	    }

	    //noinspection ConstantConditions
	    disposables.add(OperationDataHelper.observeOperations(operationIds)
			    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			    .subscribe(operations -> onOperationsFetched(operationSearches, operations), SearchSalesFragment::logError)
	    );
    }

    private void onOperationsFetched(@NonNull List<OperationSearch> operationSearches, @NonNull List<Operation> operations) throws Exception {
	    setupAdapter(operations, operationSearches);
    }

    /**
     * Declares Exception so it can serve directly as the RxJava error consumer.
     */
    public static void logError(Throwable throwable) throws Exception {
        Timber.e(throwable, "SearchSalesFragment");
    }

	//endregion

    //region Mixpanel

    public final MixpanelEvent2.EventBuilder buildSearchResultClick(Context context, ClickTrackingData.SaleClickTrackingData clickTrackingData) {
        // Adds the click position, the marketplace banner name only when there is one, and then
        // every extra property from the tracking data.
        MixpanelEvent2.EventBuilder eventBuilder = MixpanelEvent2.EventBuilder.searchResultClick(clickTrackingData, context);
        eventBuilder.putProperty("Position of result clicked", clickTrackingData.getPositionInPage());

        if (clickTrackingData.getMarketplaceBannerName() != null) {
            eventBuilder.putProperty("Marketplace Banner Name", clickTrackingData.getMarketplaceBannerName());
        }
        Map<String, Object> mixpanelProperties = clickTrackingData.getMixpanelProperties();
        for (Map.Entry<String, Object> entry : mixpanelProperties.entrySet()) {
            eventBuilder.putProperty(entry.getKey(), entry.getValue());
        }

        return eventBuilder;
    }

    //endregion

    //region Callbacks

	@Override
	public void onOperationInfoClick(Operation operation) {
		// Tracks the see-more click, then opens the info screen through the router with the search
		// page as its source.
		MixpanelEvent2.EventBuilder.seeMoreClick("Search Result").track(getContext());
		OperationInfoParams operationInfoParams = OperationInfoMapper.INSTANCE.toOperationInfo(operation);
		OperationInfoActivityParameter operationInfoActivityParameter =
				new OperationInfoActivityParameter(PageSource.SearchEnginePage.INSTANCE.getLabel(), operationInfoParams);

		Intent intent = router.createIntent(requireActivity(), new OperationInfoActivityLink(operationInfoActivityParameter));
		startActivity(intent);
	}

	@Override
	public void onOperationClick(Operation operation, Map<String, ?> additionalProperties) {
        Context context = requireContext();

        // Stays null when there is no deep link. The banner name is set to the operation code only
        // when the deep link is a marketplace link.
        Boolean isMarketplaceCreationLink = null;
        if (operation.deepLink != null && !operation.deepLink.isEmpty()) {
            isMarketplaceCreationLink = DeepLinkUri.isMarketplaceLink(Uri.parse(operation.deepLink));
        }
        String marketplaceBannerName = (isMarketplaceCreationLink != null && isMarketplaceCreationLink)
                ? operation.operationCode
                : null;

        // A missing deep link is logged, but tracking and navigation still go ahead.
        if (operation.deepLink == null || operation.deepLink.isEmpty()) {
            logger.log(LogLevel.Information, "Click on a search result Operation that has no deep link. id=" + operation.id + ", siteId=" + operation.siteId, null, null);
        }

        // The position sent with the event comes from indexOfOperation over the current results.
        MixpanelEvent2.EventBuilder searchResultClickEvent = buildSearchResultClick(context, new ClickTrackingData.SaleClickTrackingData(trackingData, operation.getOperationCode(), indexOfOperation(operation, operationSearches), marketplaceBannerName, additionalProperties));
        searchResultClickEvent.track(context);

        operationsService.navigateToOperation(getBaseActivity(), operation, SalesFlowType.EmptyFlow.INSTANCE, PageSource.SearchEnginePage.INSTANCE.getLabel());
    }

	/**
	 * Counts only results that have an operation attached, so non-operation rows do not shift the
	 * position. For [brand, op 5, op 9] and operation 9, the brand row is skipped, op 5 raises the
	 * count to 1, and op 9 returns 1. An operation that is not found also returns 0, the same as
	 * the first one.
	 */
	public final int indexOfOperation(Operation operation, List<OperationSearch> operationSearches) {
		int count = 0;

		for (OperationSearch candidate : operationSearches) {
			if (!hasOperation(candidate)) {
				continue;
			}
			if (candidate.operationId == operation.id) {
				return count;
			}
			++count;
		}
		return 0;
	}

	public final boolean hasOperation(@NonNull OperationSearch operationSearch) {
		return operationSearch.operation != null;
	}

	/**
	 * Inner class, so it reaches the fragment's adapter and list. On success it closes the wait
	 * dialog shown by onBrandClicked and marks the row at its position as subscribed.
	 */
	public class BrandAlertCallback extends ServiceCallback<WsMsgResult> {
		public int position;
		public OperationSearch search;

		public BrandAlertCallback(Context context, int position, OperationSearch search) {
			super(context);
			this.position = position;
			this.search = search;
		}

		@Override
		public void onRequestSuccess(WsMsgResult result) {
			WaitDialog.hide();
			markSubscribed(position);
		}
	}

	@VisibleForTesting
	public void markSubscribed(int position) {
		if (adapter != null) {
			if (operationSearches.get(position).resultType == 3) {
				operationSearches.get(position).isSubscribe = true;
			}
			adapter.notifyItemChanged(position);
		}
	}

	@Override
	public void onBrandClicked(int position) {
		// The alert request is sent only when the brand is not yet subscribed, while the tracking
		// calls below run on every click.
		OperationSearch operationSearch = operationSearches.get(position);
		BrandAlertCallback callback = new BrandAlertCallback(getBaseActivity(), position, operationSearch);

		if(!operationSearch.isSubscribe) {
			WaitDialog.showDelayed(getContext());
			// The host activity must implement Requestable for this cast to work.
			MemberService.createBrandsAlerts(new String[]{operationSearch.title}, (Requestable) getBaseActivity(), callback);
		}

		MixpanelEvent2.EventBuilder.forEvent("Create Brand Alert")
				.putProperty("Button Type", "Internal search engine")
				.putProperty("Brand Name", operationSearch.title)
				.track(getContext());
		AnalyticsEventBus.publish(new ScreenViewEvent());
		MixpanelPeopleTracker.create(getContext()).trackBrandAlert(operationSearch.title);
	}

	@Override
	public void onViewAllClicked() {
		// Opens the account page for managing brand alerts, then tracks the click.
		AccountLink accountLink = new AccountLink(AccountPage.PAGE_COM_BRANDS);
		Intent intent = router.createIntent(requireContext(), accountLink);

		startActivity(intent);
		MixpanelEvent2.EventBuilder.clickEvent("Internal search engine manage my alerts").track(getContext());
	}

	//endregion

	@Override
	public String getScreenName() {
		// Screen name used for this fragment.
		return "SearchSalesFragment";
	}
}
