/*
 * Actions the filter list view reports: apply, open one filter, and reset all selections.
 */
package com.garrinia.marketplace.catalog.filters.filterslist;

import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;

public interface CatalogFilterController {
    void onApplyFilters();

    void onFilterSelected(CatalogFilter filter);

    void onReinitializeFilters();
}
