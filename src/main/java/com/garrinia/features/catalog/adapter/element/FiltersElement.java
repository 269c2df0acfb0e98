/*
 * Catalog entry for the filters row. Every instance returns the filters view type and the same
 * constant item id.
 */
package com.garrinia.features.catalog.adapter.element;

import com.garrinia.features.catalog.CatalogItemId;
import com.garrinia.features.catalog.CatalogViewType;

public final class FiltersElement implements CatalogElement {
    @Override
    public int getViewType() {
        return CatalogViewType.VIEW_TYPE_FILTERS.getViewType();
    }

    @Override
    public long getItemId() {
        return CatalogItemId.ITEM_ID_FILTERS.getItemId();
    }
}
