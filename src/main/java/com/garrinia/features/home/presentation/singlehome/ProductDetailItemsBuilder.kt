/*
 * Turns a product submodule into exactly two items, the submodule followed by a redirect view
 * built from it, and ignores the other modules and any earlier items.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.model.SubmoduleRedirectView
import com.garrinia.features.home.presentation.model.SubmoduleView

class ProductDetailItemsBuilder : ModuleDisplayableItemBuilder<SubmoduleView.ProductSubmoduleView> {
    override fun build(
        module: SubmoduleView.ProductSubmoduleView,
        modules: List<ModuleView>,
        buildItems: List<DisplayableItem>?
    ): List<DisplayableItem> {
        return buildProductDetailItems(module)
    }

    /**
     * The same pair comes out on every build, so a rebuild keeps none of the earlier items.
     */
    fun buildProductDetailItems(productSubmodule: SubmoduleView.ProductSubmoduleView): List<DisplayableItem> =
        listOf(productSubmodule, SubmoduleRedirectView(productSubmodule))
}
