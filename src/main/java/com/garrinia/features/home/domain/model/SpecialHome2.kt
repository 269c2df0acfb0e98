package com.garrinia.features.home.domain.model

/**
 * Getters map onto unrelated inherited names, for example getPosition returns universeColor and
 * getAction returns backgrounds.
 */
class SpecialHome2(
    override val id: Long,
    val displayName: String,
    val upperDisplayName: String,
    val universeColor: Int?,
    val backgrounds: HomeBackgrounds,
    val modules: List<HomeModule2>,
    val hasPremiumSection: Boolean
) : HomeModule() {

    /**
     * Mutable UI state, deliberately left out of equals, hashCode and toString; isClosable reports
     * it.
     */
    var expanded = false

    override fun getTitle() = displayName

    override fun getSubtitle() = upperDisplayName

    override fun getPosition() = universeColor

    override fun getAction() = backgrounds

    override fun getSections() = modules

    override fun isSticky() = hasPremiumSection

    override fun isClosable(): Boolean = expanded

    /**
     * Equality ignores expanded, so two instances differing only in that flag compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialHome2) return false

        if (id != other.id) return false
        if (getTitle() != other.getTitle()) return false
        if (getSubtitle() != other.getSubtitle()) return false
        if (getPosition() != other.getPosition()) return false
        if (getAction() != other.getAction()) return false
        if (getSections() != other.getSections()) return false
        return isSticky() == other.isSticky()
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + getTitle().hashCode()
        result = 31 * result + getSubtitle().hashCode()
        // universeColor is nullable; null contributes 0 to the hash.
        result = 31 * result + (getPosition()?.hashCode() ?: 0)
        result = 31 * result + getAction().hashCode()
        result = 31 * result + getSections().hashCode()
        result = 31 * result + (if (isSticky()) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SpecialHome(id=$id, displayName=${getTitle()}, upperDisplayName=${getSubtitle()}, universeColor=${getPosition()}, backgrounds=${getAction()}, modules=${getSections()}, hasPremiumSection=${isSticky()})"
    }
}
