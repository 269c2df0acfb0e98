package com.garrinia.ws.model.catalog.filters;

import android.os.Parcelable;

import com.garrinia.ws.model.ProductFamilySearch;

import java.util.List;

/**
 * One value of a catalog filter, with the product families it selects.
 */
public interface CatalogFilterItem extends Parcelable {

    String getId();

    String getName();

    List<ProductFamilySearch> getProductFamilies();

    boolean hasStock();
}
