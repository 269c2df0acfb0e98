/*
 * A highlight module shows itself as its only item on a first build, when the items are null,
 * shows nothing for an empty list, and otherwise returns the earlier items unchanged.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.features.home.presentation.model.HighlightModuleView
import com.garrinia.features.home.presentation.model.ModuleView

class SingleModuleItemsBuilder : ModuleDisplayableItemBuilder<HighlightModuleView> {
    override fun build(
        module: HighlightModuleView,
        modules: List<ModuleView>,
        buildItems: List<DisplayableItem>?
    ): List<DisplayableItem> {
        return when {
            buildItems == null -> listOf(module)
            buildItems.isEmpty() -> emptyList()
            else -> buildItems
        }
    }
}
