/*
 * Banner for a universe carrying an image url, name, redirect target, text colors and label, built
 * on BaseDisplayableItem. universeId serves both as the itemId and as a plain id accessor.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.Redirect2

class UniverseBannerView(
    val universeId: Long,
    val imageUrl: String,
    val name: String,
    val redirect: Redirect2,
    val textColor: TextColorView,
    val universeLabel: String
) : BaseDisplayableItem() {

    override val itemId: Long
        get() = universeId

    /**
     * Extra alias of universeId declared without override, so callers can read the same value
     * without going through the DisplayableItem contract.
     */
    val id: Long
        get() = universeId

    /**
     * Equality covers all six fields, including the redirect and the TextColorView, which itself
     * compares both its phone and tablet values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniverseBannerView) return false
        if (universeId != other.universeId) return false
        if (imageUrl != other.imageUrl) return false
        if (name != other.name) return false
        if (redirect != other.redirect) return false
        if (textColor != other.textColor) return false
        if (universeLabel != other.universeLabel) return false
        return true
    }

    /**
     * Hashes the same six fields equals compares, in constructor order.
     */
    override fun hashCode(): Int {
        var result = universeId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + redirect.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + universeLabel.hashCode()
        return result
    }

    /**
     * Prints universeId under the label id, matching the id accessor rather than the property
     * name.
     */
    override fun toString(): String =
        "UniverseBannerView(id=$universeId, imageUrl=$imageUrl, name=$name, redirect=$redirect, textColor=$textColor, universeLabel=$universeLabel)"
}
