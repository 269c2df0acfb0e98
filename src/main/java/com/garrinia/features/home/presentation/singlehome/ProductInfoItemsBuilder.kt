/*
 * Builds a sales submodule's items as an optional header, then its banners, then an optional
 * redirect, in the same way on every build.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.features.home.domain.model.EmptyHomeItem
import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.model.SalesSubmoduleHeaderView
import com.garrinia.features.home.presentation.model.SubmoduleRedirectView
import com.garrinia.features.home.presentation.model.SubmoduleView

class ProductInfoItemsBuilder : ModuleDisplayableItemBuilder<SubmoduleView.SalesSubmoduleView> {
    override fun build(
        module: SubmoduleView.SalesSubmoduleView,
        modules: List<ModuleView>,
        buildItems: List<DisplayableItem>?
    ): List<DisplayableItem> {
        return buildProductInfoItems(module)
    }

    fun buildProductInfoItems(salesSubmodule: SubmoduleView.SalesSubmoduleView): List<DisplayableItem> {
        return (
            salesSubmodule.title.isNullOrBlank().let {
                when (it) {
                    true -> emptyList()
                    else -> listOf(SalesSubmoduleHeaderView(salesSubmodule.parentGroupModuleId, salesSubmodule.displayName))
                }
            }
            ) + salesSubmodule.banners + (
            salesSubmodule.redirect.let {
                // A redirect of type EmptyHomeItem adds nothing; e.g. a blank title, three banners
                // and any other redirect give four items.
                when (it) {
                    is EmptyHomeItem -> emptyList()
                    else -> listOf(SubmoduleRedirectView(salesSubmodule))
                }
            }
            )
    }
}
