/*
 * Wraps the view model's onProductSubmoduleClicked as a two-argument function value for product
 * banner clicks inside a product submodule.
 */
package com.garrinia.features.home.ui.singlehome

import com.garrinia.features.home.presentation.model.ProductBannerView
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel

internal class ProductBannerRef(private val receiver: SingleHomeViewModel) : (SubmoduleView.ProductSubmoduleView, ProductBannerView) -> Unit {
    /**
     * Order is submodule first, then banner, as the target method takes them.
     */
    override fun invoke(p1: SubmoduleView.ProductSubmoduleView, p2: ProductBannerView) = receiver.onProductSubmoduleClicked(p1, p2)
}
