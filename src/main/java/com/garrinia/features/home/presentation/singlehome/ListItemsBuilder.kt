/*
 * Shows a section's own banners on a first build, when the items are null, shows nothing for an
 * empty list, and otherwise passes the earlier items through unchanged.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.features.home.presentation.model.SectionModuleView
import com.garrinia.features.home.presentation.model.ModuleView

class ListItemsBuilder : ModuleDisplayableItemBuilder<SectionModuleView> {
    override fun build(
        module: SectionModuleView,
        modules: List<ModuleView>,
        buildItems: List<DisplayableItem>?
    ): List<DisplayableItem> {
        return when {
            buildItems == null -> module.banners
            buildItems.isEmpty() -> emptyList()
            else -> buildItems
        }
    }
}
