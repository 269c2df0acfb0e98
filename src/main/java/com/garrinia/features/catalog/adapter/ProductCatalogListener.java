/*
 * Receives product selections and product index changes from the catalog views.
 */
package com.garrinia.features.catalog.adapter;

import com.garrinia.ws.model.ProductFamily;

public interface ProductCatalogListener {
    void onProductSelected(ProductFamily product);

    void onProductIndexChanged(ProductFamily product, int index);
}
