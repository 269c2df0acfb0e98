package com.garrinia.ws.model.catalog.filters;

import android.os.Parcelable;

/**
 * Interface for a filter
 */
public interface CatalogFilter extends Parcelable {

    /**
     * A unique id to identify the filter
     */
    String getId();

    /**
     * Localized name of the filter
     */
    String getName();

    /**
     * Items of the filter
     */
    CatalogFilterItem[] getItems();

    /**
     * Items of the filter by category
     */
    CatalogFilterCategory[] getItemByCategories();

    /**
     * Determine if items are divide by categories
     */
    boolean isCategoryBase();

    /**
     * Determine if the applied filters are saved
     */
    boolean isSave();

    /**
     * Determine the template to look the filter
     */
    int getTemplate();
}
