/*
 * Catalog entry for the out-of-stock "more" row. Every instance returns its view type and the same
 * constant item id.
 */
package com.garrinia.features.catalog.adapter.element;

import com.garrinia.features.catalog.CatalogItemId;
import com.garrinia.features.catalog.CatalogViewType;

public final class OosMoreElement implements CatalogElement {
	@Override
	public int getViewType() {
		return CatalogViewType.VIEW_TYPE_OOS_MORE.getViewType();
	}

    @Override
    public long getItemId() {
        return CatalogItemId.ITEM_ID_OOS_MORE.getItemId();
    }
}
