package com.garrinia.ws.model.catalog.filters;

import android.os.Parcelable;

/**
 * Interface which represent a category when the {@link CatalogFilter} isCategoryBase == true
 */
public interface CatalogFilterCategory extends Parcelable {

    /**
     * Id of the category
     */
    String getId();

    /**
     * Item of the category
     */
    CatalogFilterItem[] getItems();

    /**
     * Name of the category
     */
    String getName();
}
