/*
 * Groups a category carousel's banners under a module id, display name and name, passing all four
 * to BannerModuleView. Two modules are equal only when those four values match, which includes
 * comparing the banner lists.
 */
package com.garrinia.features.home.presentation.model

class CarouselCategoryModuleView(
    override val id: Long,
    override val displayName: String,
    override val name: String,
    override val banners: List<CarouselCategoryBannerView>
) : BannerModuleView(id, displayName, name, banners) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselCategoryModuleView) return false

        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (name != other.name) return false
        // List equality compares the sizes and then each banner by position, using
        // CarouselCategoryBannerView.equals, so the same banners in a different order are not
        // equal.
        if (banners != other.banners) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + banners.hashCode()
        return result
    }

    override fun toString(): String {
        return "CarouselCategoryModuleView(id=$id, displayName=$displayName, name=$name, banners=$banners)"
    }
}
