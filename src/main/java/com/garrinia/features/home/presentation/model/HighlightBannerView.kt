/*
 * Holds one highlight banner's display data as an immutable value and uses its id as the list item
 * id. Equality and hashing are written out by hand, but they cover exactly the seven constructor
 * properties, so two banners with identical fields compare equal.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.Redirect2

data class HighlightBannerView(
    val id: Long,
    val imageUrl: String,
    val name: String,
    val placeholder: String,
    val description: String,
    val redirect: Redirect2,
    val businessUnitId: Int
) : BaseDisplayableItem() {

    /**
     * Reuses the banner id unchanged.
     */
    override val itemId: Long
        get() = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightBannerView) return false

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (name != other.name) return false
        if (placeholder != other.placeholder) return false
        if (description != other.description) return false
        if (redirect != other.redirect) return false
        if (businessUnitId != other.businessUnitId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + redirect.hashCode()
        // businessUnitId is already an Int, so it is folded in directly without a hashCode call.
        result = 31 * result + businessUnitId
        return result
    }
}
