/*
 * Lets the filter list tell its host screen that filters were applied or reset.
 */
package com.garrinia.marketplace.catalog.filters;

public interface CatalogFiltersCallback {
    void onFiltersApplied();

    void onReinitialized();
}
