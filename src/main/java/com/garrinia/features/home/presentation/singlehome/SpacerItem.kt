package com.garrinia.features.home.presentation.singlehome

import com.garrinia.features.home.presentation.model.ModuleHeaderView

/**
 * A blank gap the home list shows ahead of a module's header; the id is the module's, negated.
 * Written from its caller (SingleHomeViewModel.addSpacers).
 */
data class SpacerItem(override val itemId: Long) : DisplayableItem

/**
 * Puts a spacer ahead of every module header but the first item, so the modules stand apart.
 */
fun addSpacers(items: List<DisplayableItem>): List<DisplayableItem> =
    items.flatMapIndexed { index, item ->
        if (index > 0 && item is ModuleHeaderView) listOf(SpacerItem(-item.itemId), item) else listOf(item)
    }
