package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.presentation.singlehome.DisplayableItem

/**
 * The items a home shows after filtering, with the anchors of the modules they come from.
 */
data class FilteredItems(
    val items: List<DisplayableItem>,
    val moduleAnchors: List<ModuleAnchor>
)
