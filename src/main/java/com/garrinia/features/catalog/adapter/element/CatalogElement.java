/*
 * Catalog row contract: a view type to choose the holder, and an item id.
 */
package com.garrinia.features.catalog.adapter.element;

public interface CatalogElement {
    int getViewType();

    long getItemId();
}
