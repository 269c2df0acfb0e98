/*
 * Describes a home screen: its titles, optional universe color, backgrounds, list of modules and
 * subcategories, plus flags for a premium section and a product submodule.
 */
package com.garrinia.features.home.domain.model

/**
 * Home screen model; subCategories and hasProductSubmodule are the fields not declared by HomeModule.
 */
data class Home2(
    override val id: Long,
    override val displayName: String,
    override val upperDisplayName: String,
    override val universeColor: Int?,
    override val backgrounds: HomeBackgrounds,
    override val modules: List<HomeModule2>,
    val subCategories: List<NamedItem>,
    override val hasPremiumSection: Boolean,
    val hasProductSubmodule: Boolean
) : HomeModule() {
    /**
     * Names every constructor field and labels the output Home rather than Home2; each module in
     * the list prints through its own toString, so a GroupModule2 entry leaves out its items.
     */
    override fun toString(): String =
        "Home(id=$id, displayName=$displayName, upperDisplayName=$upperDisplayName, universeColor=$universeColor" +
            ", backgrounds=$backgrounds, modules=$modules, subCategories=$subCategories, hasPremiumSection=$hasPremiumSection" +
            ", hasProductSubmodule=$hasProductSubmodule)"
}
