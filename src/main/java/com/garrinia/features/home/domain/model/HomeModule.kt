/*
 * Sealed home module exposing an id, display texts, a colour, backgrounds and its child modules.
 */
package com.garrinia.features.home.domain.model

sealed class HomeModule {
    abstract val id: Long
    abstract val displayName: String
    abstract val upperDisplayName: String
    abstract val universeColor: Int?
    abstract val backgrounds: HomeBackgrounds
    abstract val modules: List<HomeModule2>
    abstract val hasPremiumSection: Boolean
    /**
     * Recomputed on every read by flattening modules, so the result is never cached here.
     */
    val items: List<SectionItem> get() = modules.flattenModuleItems()
}
