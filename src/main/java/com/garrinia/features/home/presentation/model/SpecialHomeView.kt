/*
 * View model of a special home: it maps its fields onto the HomeContent members and takes in
 * filtered results through copyOf.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.HomeBackgrounds
import com.garrinia.features.home.presentation.singlehome.DisplayableItem

/**
 * A special (event) home: like HomeView but with no sub-categories and no product submodule.
 */
data class SpecialHomeView(
    override val id: Long,
    override val displayName: String,
    override val upperDisplayName: String,
    override val universeColor: Int?,
    val backgrounds: HomeBackgrounds,
    val modules: List<ModuleView>,
    override val hasPremiumSection: Boolean,
    val filteredItems: List<DisplayableItem> = emptyList(),
    val moduleAnchors: List<ModuleAnchor> = emptyList(),
) : HomeContent() {
    override val universe: HomeBackgrounds
        get() = backgrounds
    override val displayableItems: List<DisplayableItem>
        get() = filteredItems
    /**
     * The module anchors also serve as the banners the base type asks for.
     */
    override val banners: List<ModuleAnchor>
        get() = moduleAnchors
    override val items: List<ModuleView>
        get() = modules
    override val hasProductSubmodule: Boolean
        get() = false

    /**
     * Returns a copy with the filtered items and anchors replaced; a null moduleViews keeps the
     * current modules, so copyOf(f, null) changes only the items and anchors.
     */
    override fun copyOf(filteredItems: FilteredItems, moduleViews: List<ModuleView>?): SpecialHomeView = copy(
        modules = moduleViews ?: modules,
        filteredItems = filteredItems.items,
        moduleAnchors = filteredItems.moduleAnchors
    )
}
