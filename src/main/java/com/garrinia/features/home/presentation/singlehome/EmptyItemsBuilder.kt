/*
 * Builder that makes a text module produce no displayable items at all, whatever modules or
 * earlier items are passed in.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.model.TextModuleView

class EmptyItemsBuilder : ModuleDisplayableItemBuilder<TextModuleView> {
    override fun build(module: TextModuleView, modules: List<ModuleView>, buildItems: List<DisplayableItem>?): List<DisplayableItem> {
        return emptyList()
    }
}
