/*
 * Defines the product details graph: a Factory builds it from external dependencies and the
 * screen's ProductDetailsParameter, and inject fills a ProductDetailsFragment.
 */
package com.dornero.flashsales.productdetails.di;

import com.dornero.flashsales.core.entity.ProductDetailsParameter;
import com.dornero.flashsales.productdetails.ui.ProductDetailsFragment;

public interface ProductDetailsComponent {
    void inject(ProductDetailsFragment productDetailsFragment);

    interface Factory {
        ProductDetailsComponent create(ProductDetailsDependencies dependencies, ProductDetailsParameter args);
    }
}
