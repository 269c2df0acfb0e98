/*
 * Home screen model that exposes its backgrounds, modules and filtered items through the
 * HomeContent contract, and rebuilds itself with new filter results through copyOf while keeping
 * every other field.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.HomeBackgrounds
import com.garrinia.features.home.presentation.singlehome.DisplayableItem

data class HomeView(
    override val id: Long,
    override val displayName: String,
    override val upperDisplayName: String,
    override val universeColor: Int?,
    val backgrounds: HomeBackgrounds,
    val modules: List<ModuleView>,
    var subCategoriesModule: SubCategoriesModuleView,
    override val hasPremiumSection: Boolean,
    override val hasProductSubmodule: Boolean,
    val filteredItems: List<DisplayableItem> = emptyList(),
    val moduleAnchors: List<ModuleAnchor> = emptyList(),
) : HomeContent() {
    /**
     * The HomeContent overrides below only alias constructor properties, so the base type reads
     * the same list and background objects this class holds.
     */
    override val universe: HomeBackgrounds
        get() = backgrounds

    override val displayableItems: List<DisplayableItem>
        get() = filteredItems

    override val banners: List<ModuleAnchor>
        get() = moduleAnchors

    override val items: List<ModuleView>
        get() = modules

    /**
     * Keeps the current modules when moduleViews is null, but always replaces both filteredItems
     * and moduleAnchors from the FilteredItems argument, so the two stay in step.
     */
    override fun copyOf(filteredItems: FilteredItems, moduleViews: List<ModuleView>?): HomeView = copy(
        modules = moduleViews ?: modules,
        filteredItems = filteredItems.items,
        moduleAnchors = filteredItems.moduleAnchors
    )
}
