/*
 * Describes one banner inside a category carousel: its id, image URL, name, placeholder and
 * redirect, all also handed to the BannerItem constructor. Equality, hashing and the string form
 * are built from those five values, so two banners built from the same data compare equal.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.Redirect2

class CarouselCategoryBannerView(
    override val id: Long,
    val imageUrl: String,
    override val name: String,
    override val placeholder: String,
    override val redirect: Redirect2
) : BannerItem(id, imageUrl, name, placeholder, redirect) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselCategoryBannerView) return false

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (name != other.name) return false
        if (placeholder != other.placeholder) return false
        if (redirect != other.redirect) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier chain over the same five fields that equals compares, so equal
     * banners always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + redirect.hashCode()
        return result
    }

    override fun toString(): String {
        return "CarouselCategoryBannerView(id=$id, imageUrl=$imageUrl, name=$name, placeholder=$placeholder, redirect=$redirect)"
    }
}
