/*
 * Holds the latest search product list in memory for the process, reached through the
 * SingletonHolder instance. setSearchProducts stores the list, getSearchProducts reads it and
 * clear drops it.
 */
package com.garrinia.datasource;

import com.garrinia.ws.result.operation.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SearchProductsCache {
    public static class SingletonHolder {
        public static final SearchProductsCache INSTANCE = new SearchProductsCache();

        public static SearchProductsCache getInstance() {
            return INSTANCE;
        }
    }

    public static SearchProductsCache getInstance() {
        return SingletonHolder.getInstance();
    }

    public List<SearchResult.SearchProducts> searchProducts = null;

    // ---------------------------------------------------------------------------------------------
    // Singleton
    // ---------------------------------------------------------------------------------------------

    public SearchProductsCache() {
    }

    // ---------------------------------------------------------------------------------------------
    // data management
    // ---------------------------------------------------------------------------------------------
    public void clear() {
        searchProducts = null;
    }

    /**
     * When nothing is stored, at first or after clear, a new empty list is returned and not kept,
     * so adding to it does not fill the cache. Otherwise the stored list itself is returned.
     */
    public List<SearchResult.SearchProducts> getSearchProducts() {
        if (searchProducts == null) {
            return new ArrayList<>();
        }

        return searchProducts;
    }

    public void setSearchProducts(List<SearchResult.SearchProducts> searchProducts) {
        this.searchProducts = searchProducts;
    }
}
