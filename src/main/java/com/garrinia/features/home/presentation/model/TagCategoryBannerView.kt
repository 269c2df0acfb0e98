/*
 * Represents a tag category banner as a BannerItem, handing its id, image URL, name, placeholder
 * and redirect to the superclass constructor.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.Redirect2

data class TagCategoryBannerView(
    override val id: Long,
    val imageUrl: String,
    override val name: String,
    override val placeholder: String,
    override val redirect: Redirect2
) : BannerItem(
    id = id,
    imageUrl = imageUrl,
    name = name,
    placeholder = placeholder,
    redirect = redirect
) {

    /**
     * Only another TagCategoryBannerView can be equal, and all five fields must match. A different
     * BannerItem subtype with the same values is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagCategoryBannerView) return false

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (name != other.name) return false
        if (placeholder != other.placeholder) return false
        if (redirect != other.redirect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + redirect.hashCode()
        return result
    }

}
