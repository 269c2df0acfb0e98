/*
 * Serves the search screen's data needs. Full-text search goes to CatalogService, and operations
 * are read and stored through OperationDataHelper and OperationDataSource. Autocomplete responses
 * become capped AutocompleteSection lists. getTopOperations joins the standard and custom
 * operation lists and replaces the stored operations with the joined list, while getSuggestions
 * maps repository responses and logs failures, which still reach the caller. Products and the
 * history and autocomplete flags live in the shared SearchProductsCache singleton and in
 * PreferenceFlags, so several methods here act on process-wide state rather than on this object's
 * fields.
 */
package com.garrinia.features.search;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.datasource.OperationDataHelper;
import com.garrinia.datasource.OperationDataSource;
import com.garrinia.datasource.PreferenceFlags;
import com.garrinia.datasource.SearchProductsCache;
import com.garrinia.features.search.service.AutocompleteSectionResponse;
import com.garrinia.ws.callbacks.search.SearchCallbacks;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.result.operation.GetCustomOperationsResult;
import com.garrinia.ws.result.operation.GetOperationsResult;
import com.garrinia.ws.result.operation.SearchResult;
import com.garrinia.ws.service.CatalogService;
import com.garrinia.ws.volley.Requestable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SearchInteractorImpl implements SearchInteractor {

    public final Requestable requestable;
    public final OperationDataSource operationsDataSource;
    public final AutocompleteRepository autocompleteService;

    public SearchInteractorImpl(
            Requestable requestable,
            OperationDataSource operationsDataSource,
            AutocompleteRepository autocompleteService) {
        this.requestable = requestable;
        this.operationsDataSource = operationsDataSource;
        this.autocompleteService = autocompleteService;
    }

    @Override
    public void saveProducts(List<SearchResult.SearchProducts> products) {
        // Products go to the shared SearchProductsCache, the same cache that clearHistory clears.
        SearchProductsCache.getInstance().setSearchProducts(products);
    }

    @Override
    public Single<List<Operation>> loadOperationsByIds(List<Integer> operationIdList) {
        return OperationDataHelper.observeOperations(operationIdList);
    }

    @Override
    public boolean isCached() {
        // SearchPresenter reads this once, in its constructor, to decide whether the autocomplete
        // stream runs at all.
        return PreferenceFlags.isAutocompleteActive();
    }

    @Override
    public void search(String query, SearchCallbacks callbacks) {
        CatalogService.search(query, requestable, callbacks);
    }

    @Override
    public Single<List<Operation>> getTopOperations() {
        // zipWith emits only if both sources succeed. A failure in either one fails the whole
        // Single, so the save step in doOnSuccess is skipped and the stored operations stay as
        // they were.
        return operationsDataSource.getOperations()
                .zipWith(
                        operationsDataSource.getCustomOperations(),
                        (operations, customOperations) -> mergeOperations(operations, customOperations))
                .doOnSuccess(operations -> saveOperations(operations));
    }

    /**
     * Standard operations come first, then custom ones, with no de-duplication. For example, 3
     * standard and 2 custom operations give a list of 5 in that order. Either inner list may be
     * null and is then skipped, but the datas field of each result is dereferenced and must be
     * present.
     */
    public static List<Operation> mergeOperations(GetOperationsResult operationsResult, GetCustomOperationsResult customOperationsResult) throws Exception {
        final List<Operation> operations = operationsResult.datas.operations;
        final List<Operation> customOperations = customOperationsResult.datas.operations;

        // The list is presized to the combined length, so the two addAll calls don't have to grow
        // it.
        final List<Operation> allOperations = new ArrayList<Operation>(CollectionUtils.totalSize(operations, customOperations));

        if (operations != null) allOperations.addAll(operations);
        if (customOperations != null) allOperations.addAll(customOperations);
        return allOperations;
    }

    public static void saveOperations(List<Operation> operations) throws Exception {
        // Clearing first means stored operations that are missing from the new list don't survive
        // the refresh.
        OperationDataHelper.clearOperations();
        OperationDataHelper.saveOperations(operations);
    }

    @Override
    public Single<List<AutocompleteSection>> getSuggestions(String query) {
        // doOnError only logs the failure. The error still reaches the subscriber, and
        // SearchPresenter turns it into an empty suggestion list.
        return autocompleteService.fetchAutocomplete(query)
                .map(responses -> toAutocompleteSections(responses))
                .doOnError(e -> logAutocompleteError(e));
    }

    public static void logAutocompleteError(Throwable error) throws Exception {
        Timber.e(error, "SearchInteractorImpl getAutocompleteSections error");
    }

    /**
     * Keeps every section with its title, including sections that have no suggestions, but copies
     * at most the first five suggestions of each section. For example, sections holding 8 and 3
     * suggestions become sections holding 5 and 3, in their original order.
     */
    public static List<AutocompleteSection> toAutocompleteSections(List<AutocompleteSectionResponse> sections) throws Exception {
        List<AutocompleteSection> autocompleteSections = new ArrayList<>();
        for (AutocompleteSectionResponse section : sections) {
            List<AutocompleteSection.Suggestion> suggestionList = new ArrayList<>();
            List<AutocompleteSectionResponse.Suggestion> suggestions = section.getSuggestions();
            int count = suggestions.size();
            // The check against count keeps short lists from being read past their end, and the
            // second check caps each section at five.
            for (int i = 0; i < count
                    && i < 5; i++) {
                AutocompleteSectionResponse.Suggestion suggestion = suggestions.get(i);
                suggestionList.add(new AutocompleteSection.Suggestion(
                        suggestion.getText(),
                        suggestion.getDisplayText(),
                        suggestion.getAppendText(),
                        suggestion.getLinkUrl(),
                        suggestion.getSearchHistory()
                ));
            }
            autocompleteSections.add(new AutocompleteSection(section.getTitle(), suggestionList));
        }
        return autocompleteSections;
    }

    @Override
    public boolean hasSearchHistory() {
        return PreferenceFlags.isSearchHistory();
    }

    @Override
    public void clearHistory() {
        // This clears the same singleton that saveProducts fills, so cached search products go
        // with the history.
        SearchProductsCache.getInstance().clear();
    }
}
