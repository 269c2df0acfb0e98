/*
 * Container screen graph that injects ProductsContainerFragment. By extending
 * ProductDetailsDependencies, it can itself serve as the dependencies for product details
 * components.
 */
package com.dornero.flashsales.productdetails.di.container;

import com.dornero.flashsales.productdetails.di.ProductDetailsDependencies;
import com.dornero.flashsales.productdetails.ui.pager.ProductsContainerFragment;
import com.dornero.router.features.flashsales.ProductDetailsContainerFragmentParameter;

public interface ProductsContainerComponent extends ProductDetailsDependencies {
    void inject(ProductsContainerFragment target);

    interface Factory {
        ProductsContainerComponent create(ProductsContainerDependencies dependencies, ProductDetailsContainerFragmentParameter args);
    }
}
