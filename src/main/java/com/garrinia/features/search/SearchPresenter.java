/*
 * Drives the search screen. Typed text feeds a debounced autocomplete stream, while a submitted
 * query runs a full search whose result is paired with operation data before it is shown. A full
 * search flows from performSearch to interactor.search, then to the callbacks and on to
 * loadOperations, which looks the returned operation ids up locally and falls back to loading the
 * top operations. showSearchResult then builds a SearchState, tracks it and renders it. The
 * searchIdle flag decides whether an autocomplete result may hide the loader, and all
 * subscriptions go into the base presenter's disposables.
 */
package com.garrinia.features.search;

import android.content.Context;
import android.util.SparseArray;

import com.garrinia.core.utils.StringUtils;
import com.garrinia.features.base.mvp.BasePresenter;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.search.link.SearchResultMapper;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.vpcore.tracking.mixpanel.model.SearchResult2;
import com.garrinia.ws.callbacks.search.SearchCallbacks;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.OperationSearch;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.result.operation.SearchResult;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    public final SearchInteractor interactor;
    public final LauncherErrorHandler errorHandler;
    public final SearchResultMapper linkBuilder = new SearchResultMapper();
    /**
     * Mode 1 hides the keyboard when a search starts and drives the refresh indicator from whether
     * any products were found. Every other value clears the results instead.
     */
    public final int searchMode;
    /**
     * Read once at construction, so a preference change later doesn't affect an existing
     * presenter.
     */
    public final boolean historyEnabled;
    public final boolean autocompleteEnabled;
    /**
     * Carries raw query text into the autocomplete pipeline. Both typed text and the term of each
     * shown search result are pushed into it.
     */
    public final PublishSubject<String> queryRelay;
    /**
     * True whenever no full search is in flight; performSearch clears it and onClearIconTapped sets
     * it again, and showSuggestions checks it before hiding the loader.
     */
    public boolean searchIdle;

    public SearchPresenter(int searchMode, final SearchInteractor interactor, LauncherErrorHandler errorHandler) {
        searchIdle = true;
        queryRelay = PublishSubject.create();
        this.interactor = interactor;
        this.errorHandler = errorHandler;
        this.searchMode = searchMode;
        historyEnabled = interactor.hasSearchHistory();
        autocompleteEnabled = interactor.isCached();
        // Typed queries are debounced, then suggestions are fetched off the main thread
        final Disposable autocompleteDisposable = queryRelay
                .filter(this::isAutocompleteEnabled)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .switchMapSingle(this::fetchSuggestions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSuggestionsResult, Timber::e);
        disposables.add(autocompleteDisposable);
    }

    public static androidx.core.util.Pair<String, List<AutocompleteSection>> toPair(String query, List<AutocompleteSection> items) throws Exception {
        return new androidx.core.util.Pair<>(query, items);
    }

    private SingleSource<androidx.core.util.Pair<String, List<AutocompleteSection>>> fetchSuggestions(String query) throws Exception {
        // Queries of three or more characters are fetched, and shorter ones skip the network: "ab"
        // yields an empty list, while "abc" makes a request. A failed fetch also becomes an empty
        // list, so the subscription keeps running, and the empty list still reaches
        // showSuggestions and replaces earlier suggestions. The query is paired with its items so
        // showSuggestions can check it.
        return query.length() > 2
                ? interactor.getSuggestions(query)
                .onErrorReturnItem(Collections.emptyList())
                .map(items -> toPair(query, items))
                : Single.just(new androidx.core.util.Pair<String, List<AutocompleteSection>>(query, Collections.emptyList()));
    }

    private void showSuggestionsResult(androidx.core.util.Pair<String, List<AutocompleteSection>> result) throws Exception {
        showSuggestions(result.first, result.second);
    }

    /**
     * The query is ignored, and the flag is fixed at construction.
     */
    private boolean isAutocompleteEnabled(String query) throws Exception {
        return autocompleteEnabled;
    }

    public void onQueryTyped(String query) {
        queryRelay.onNext(query);
    }

    public final void renderSearchState(SearchState searchState, List<OperationSearch> operations) {
        showSearchTitle(searchState.getSearchTerm(), searchState.getAlternativeSearchTerm());
        view.showOperations(searchState, operations);
    }

    public final void showSearchTitle(String searchTerm, String alternativeSearchTerm) {
        // Without an alternative term the view's showLoading runs instead of the two-term message.
        if (!StringUtils.isNullOrEmpty(alternativeSearchTerm)) {
            view.showMessage(searchTerm, alternativeSearchTerm);
        } else {
            view.showLoading();
        }
    }

    public final void showSearchResult(SearchResult.Search result) {
        // The wait dialog is hidden before the detached check, so it closes even when the screen
        // has gone.
        WaitDialog.hide();
        if (!isViewDetached()) {
            final String searchTerm = result.searchTerm;
            List<OperationSearch> operationsList = linkBuilder.toSearchList(result, buildSearchLabels());
            // The two counts differ in kind: products are summed across all families, while
            // operations count only entries that pass isOperationResult.
            int productsCount = countProducts(result.productsDetails);
            int operationsCount = countOperationResults(operationsList);

            // The id lists are capped, at 20 products and 10 operations, before going into the
            // tracked state.
            List<Integer> productIds = collectProductIds(result.productsDetails);
            List<Integer> operationIds = collectOperationIds(operationsList);

            SearchState searchState = new SearchState(
                    searchTerm,
                    result.alternativeSearchTerm,
                    SearchResult2.create(result.activeTab, result.alternativeSearchTerm, productsCount, operationsCount),
                    operationsCount,
                    productsCount,
                    productIds,
                    operationIds);
            // The search event is tracked before anything renders. renderSearchState then shows
            // the title and the operations a second time after showSearchResults.
            view.trackModel(searchState.toSearchEvent());
            view.showSearchResults(searchState, operationsList);
            renderSearchState(searchState, operationsList);
            if (searchMode == 1) {
                view.setRefreshing(searchState.getHasProducts());
            }
            // Pushing the searched term into the relay refreshes suggestions for the term that was
            // actually searched, which may differ from what was typed.
            queryRelay.onNext(searchTerm);
        }
    }

    public final SearchCallbacks createSearchCallbacks() {
        // On error the empty state is shown only if a view is still attached. On success products
        // are cached before the operations load starts.
        return new SearchCallbacks(viewContext()) {
            @Override
            public void onRequestError() {
                if (view != null) {
                    view.showEmptyState();
                }
            }

            @Override
            public void onSearchResultRetrieved(SearchResult.Search result) {
                interactor.saveProducts(result.productsDetails);
                loadOperations(result);
            }
        };
    }

    public final SparseArray<String> buildSearchLabels() {
        // Keys 2 and 1 match the resultType values used by isOperationResult. When no view is
        // attached the array stays empty.
        SparseArray<String> labels = new SparseArray<>(2);
        if (view != null) {
            labels.put(2, view.getStringResource(R.string.mobile_sales_search_engine_search_operations));
            labels.put(1, view.getStringResource(R.string.mobile_sales_search_engine_search_upcoming_operations));
        }
        return labels;
    }

    public final void saveQueryToHistory(String query) {
        // This only shows the query as the view's title, and only when history is enabled. Nothing
        // is stored here.
        if (historyEnabled) {
            view.showTitle(query);
        }
    }

    public final int countProducts(List<SearchResult.SearchProducts> searchProducts) {
        int productCount = 0;
        if (searchProducts != null) {
            for (SearchResult.SearchProducts products : searchProducts) {
                // For example, families holding 3 and 4 products give 7. A null list gives 0.
                productCount += products.productsDetails.size();
            }
        }
        return productCount;
    }

    public final List<Integer> collectProductIds(List<SearchResult.SearchProducts> searchProductsList) {
        // Takes the first 20 product ids across families, in order. The break leaves only the
        // inner loop, so the remaining families are still visited but add nothing. For example,
        // families of 15 and 10 contribute 15 and 5 ids.
        final int maxItems = 20;
        int items = 0;
        List<Integer> productIds = new ArrayList<>();
        if (searchProductsList != null) {
            Iterator<SearchResult.SearchProducts> iterator = searchProductsList.iterator();
            while (iterator.hasNext()) {
                for (final ProductFamily product : iterator.next().productsDetails) {
                    if (items < maxItems) {
                        productIds.add(product.id);
                        items++;
                    } else {
                        break;
                    }
                }
            }
        }
        return productIds;
    }

    public final int countOperationResults(List<OperationSearch> operations) {
        int operationCount = 0;
        for (final OperationSearch link : operations) {
            if (isOperationResult(link)) {
                operationCount++;
            }
        }
        return operationCount;
    }

    public final boolean isOperationResult(OperationSearch link) {
        // Counts result types 1 and 2, but only with a positive operation id.
        return (link.resultType == 2 || link.resultType == 1)
                && link.operationId > 0;
    }

    public final void loadOperations(final SearchResult.Search result) {
        // Current ids are placed before upcoming ones, and both arrays are dereferenced, so both
        // must be present.
        final int totalCount = result.operations.current.length + result.operations.upcomming.length;
        final List<Integer> operationIdList = new ArrayList<>(totalCount);
        for (int operationId : result.operations.current) {
            operationIdList.add(operationId);
        }
        for (int operationId : result.operations.upcomming) {
            operationIdList.add(operationId);
        }
        // The delayed wait dialog is closed again by either showSearchResult or handleError.
        WaitDialog.showDelayed(viewContext());
        // If any requested id has no match in the local store, the lookup fails and
        // onErrorResumeNext switches to the top-operations load, which also rewrites the store.
        // The fallback Single is built when this chain is built but only runs on error. If the
        // fallback also fails, handleError receives that failure.
        disposables.add(
                interactor
                        .loadOperationsByIds(operationIdList)
                        .flatMap(operations -> fetchOperationsForIds(operationIdList, operations))
                        .onErrorResumeNext(interactor.getTopOperations())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(operations -> showResultAfterOperations(result, operations),
                                e -> handleError(e))
        );
    }

    private void showResultAfterOperations(SearchResult.Search result, List<Operation> operations) throws Exception {
        showSearchResult(result);
    }

    private SingleSource<List<Operation>> fetchOperationsForIds(
            List<Integer> operationIdList, List<Operation> operationList) throws Exception {
        return fetchOperationsByIds(operationList, operationIdList);
    }

    public final List<Integer> collectOperationIds(List<OperationSearch> operations) {
        // Only type-2 entries with a positive id count toward the cap of 10. For example, with
        // types 1, 2, 2 the result holds the ids of the second and third entries.
        final int maxItems = 10;
        int items = 0;
        List<Integer> operationIds = new ArrayList<>();
        for (final OperationSearch link : operations) {
            if (items < maxItems) {
                if (isProductOperation(link)) {
                    operationIds.add(link.operationId);
                    items++;
                }
            } else {
                break;
            }
        }
        return operationIds;
    }

    public final boolean isProductOperation(OperationSearch link) {
        return link.resultType == 2
                && link.operationId > 0;
    }

    /**
     * Produces one operation per requested id. Because findOperation uses firstOrError, a single
     * id with no match fails the whole Single with a NoSuchElementException.
     */
    public final Single<List<Operation>> fetchOperationsByIds(List<Operation> operations, List<Integer> operationIds) {
        return Observable.fromIterable(operationIds)
                .flatMapSingle(operationId -> findOperation(operations, operationId))
                .toList();
    }

    public static SingleSource<Operation> findOperation(List<Operation> operations, final Integer operationId) throws Exception {
        // If the list holds several operations with the same id, the first one wins.
        return Observable.fromIterable(operations)
                .filter(operation -> isSameOperation(operationId, operation))
                .firstOrError();
    }

    public static boolean isSameOperation(Integer operationId, Operation operation) throws Exception {
        return operation.id == operationId;
    }

    public void clearSearchHistory() {
        interactor.clearHistory();
    }

    @Override
    public void onHistoryCleared() {
        view.trackEvent(MixpanelEvent2.EventBuilder.clickEvent("Historical search all deleted"));
    }

    @Override
    public void onSearchTermSelected(String query) {
        // Each entry point picks a different loading indicator before running the same
        // performSearch.
        showHistoryLoading();
        performSearch(query);
    }

    public void onSearchSubmitted(String query) {
        hideLoading();
        performSearch(query);
    }

    @Override
    public void onOperationClicked(String query) {
        showAutocompleteLoading();
        performSearch(query);
    }

    @Override
    public void onLinkClicked(String searchTerm, String location) {
        showLoading();
        // When a location is given, the search event is tracked and the location goes to
        // showError, and no search request is made.
        if (!StringUtils.isNullOrEmpty(location)) {
            view.trackModel(SearchState.create(searchTerm).toSearchEvent());
            view.showError(location);
        } else {
            performSearch(searchTerm);
        }
    }

    public void onClearIconTapped(final boolean hasException) {
        // Marking the presenter idle lets later autocomplete results hide the loader again.
        searchIdle = true;
        if (hasException) {
            view.showRetry();
        } else {
            view.hideLoading();
        }
    }

    public void onTabReselected(final int searchType) {
        // Any other type still sends a click event, with an empty name.
        String eventName = "";
        if (searchType == 0) {
            eventName = "Internal search engine product button";
        } else if (searchType == 1) {
            eventName = "Internal search engine sales button";
        }
        view.trackEvent(MixpanelEvent2.EventBuilder.clickEvent(eventName));
    }

    public void onResultsVisibilityChanged(boolean offlineSearchConsent) {
        if (offlineSearchConsent) {
            view.trackEvent(MixpanelEvent2.EventBuilder.viewPage("Internal search engine"));
        }
    }

    public void onRestoreSearchState(SearchState searchState, List<OperationSearch> operations) {
        renderSearchState(searchState, operations);
    }

    public final void performSearch(String query) {
        // Clearing the flag stops autocomplete results that arrive during the search from hiding
        // its loader.
        searchIdle = false;
        view.showQuery(query);
        updateEmptyState();
        saveQueryToHistory(query);
        interactor.search(query, createSearchCallbacks());
    }

    public final void updateEmptyState() {
        if (searchMode == 1) {
            view.hideKeyboard();
        } else {
            view.clearResults();
        }
    }

    public final Context viewContext() {
        return view.getViewContext();
    }

    public final void collectSuggestionTexts(List<AutocompleteSection> items) {
        // Flattens the suggestion texts of all sections, in section order, into one list.
        // showHistory is called even when the list is empty.
        final List<String> suggestions = new ArrayList<>();
        for (final AutocompleteSection section : items) {
            for (final AutocompleteSection.Suggestion suggestion : section.getSuggestions()) {
                suggestions.add(suggestion.getText());
            }
        }
        view.showHistory(suggestions);
    }

    public final void showSuggestions(String query, List<AutocompleteSection> items) {
        if (view != null) {
            collectSuggestionTexts(items);
            view.showSuggestions(items);
            // The loader is hidden only when no full search is running and the query isn't empty.
            if (searchIdle && !query.isEmpty()) {
                view.hideLoading();
            }
        }
    }

    public final void hideLoading() {
        setLoadingState(false, false, false);
    }

    public final void showLoading() {
        setLoadingState(false, false, true);
    }

    public final void showHistoryLoading() {
        setLoadingState(true, false, false);
    }

    public final void showAutocompleteLoading() {
        setLoadingState(false, true, false);
    }

    /**
     * Each helper above turns on at most one of the three indicators. hideLoading turns them all
     * off.
     */
    public final void setLoadingState(boolean historyLoadingVisible, boolean autocompleteLoadingVisible, boolean waitDialogVisible) {
        view.updateVisibility(historyLoadingVisible, autocompleteLoadingVisible, waitDialogVisible);
    }

    public final void handleError(Throwable e) {
        WaitDialog.hide();
        // The error handler is configured with launcher errors turned off before it handles the
        // error.
        errorHandler.withLauncherErrors(false).handleError(viewContext(), e);
        Timber.e(e, SearchPresenter.class.getCanonicalName());
    }
}
