package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.HomeBackgrounds
import com.garrinia.features.home.presentation.singlehome.DisplayableItem

/**
 * Represents the content of a home in the App.
 */
sealed class HomeContent {
    /**
     * Id of the home
     */
    abstract val id: Long
    /**
     * Display name of the home
     */
    abstract val displayName: String
    /**
     * Display name, in uppercase, of the home
     */
    abstract val upperDisplayName: String
    /**
     * Color of the home
     */
    abstract val universeColor: Int?
    /**
     * Background of the home to display on screen
     */
    abstract val universe: HomeBackgrounds
    /**
     * A premium section is displayed in the home
     */
    abstract val hasPremiumSection: Boolean
    /**
     * All Promotions of the home
     */
    abstract val banners: List<ModuleAnchor>
    /**
     * Items displayed in the List
     */
    abstract val items: List<ModuleView>
    /**
     * Items displayed in the List.
     */
    abstract val displayableItems: List<DisplayableItem>
    /**
     * The home can display a products submodule
     */
    abstract val hasProductSubmodule: Boolean

    /**
     * Copy the home with filtered items or new parameters if present
     */
    abstract fun copyOf(filteredItems: FilteredItems, newParameters: List<ModuleView>? = null): HomeContent

    /**
     * Returns true if the id of the home is 1
     */
    val isSingleton: Boolean
        get() = id == 1L
}
