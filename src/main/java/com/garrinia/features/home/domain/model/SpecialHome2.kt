package com.garrinia.features.home.domain.model

/**
 * Special home screen model; expanded is UI state outside the constructor, so equals, hashCode,
 * toString and copy leave it out.
 */
data class SpecialHome2(
    override val id: Long,
    override val displayName: String,
    override val upperDisplayName: String,
    override val universeColor: Int?,
    override val backgrounds: HomeBackgrounds,
    override val modules: List<HomeModule2>,
    override val hasPremiumSection: Boolean
) : HomeModule() {

    /**
     * Mutable UI state, deliberately left out of equals, hashCode and toString.
     */
    var expanded = false
}
