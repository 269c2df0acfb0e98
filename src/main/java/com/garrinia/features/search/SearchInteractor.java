package com.garrinia.features.search;

import com.garrinia.ws.callbacks.search.SearchCallbacks;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.result.operation.SearchResult;

import io.reactivex.Single;

import java.util.List;

/**
 * Interface for interacting with the search engine.
 */
public interface SearchInteractor {

    /**
     * Loads the operations with the given ids.
     *
     * @param operationsId ids of the operations to load
     * @return the operations matching the given ids
     */
    Single<List<Operation>> loadOperationsByIds(List<Integer> operationsId);

    /***
     * @return the top operations
     */
    Single<List<Operation>> getTopOperations();

    /**
     * Searches for the given String.
     *
     * @param term  text to search for
     * @param callbacks callback to return the results of the search
     */
    void search(String term, SearchCallbacks callbacks);

    /**
     * Returns the autocomplete sections for the given query.
     */
    Single<List<AutocompleteSection>> getSuggestions(String restoredQuery);

    void clearHistory();

    boolean hasSearchHistory();

    /**
     * Reports whether results are already held locally.
     */
    boolean isCached();

    /**
     * Stores products from a search result for later use.
     */
    void saveProducts(List<SearchResult.SearchProducts> products);
}
