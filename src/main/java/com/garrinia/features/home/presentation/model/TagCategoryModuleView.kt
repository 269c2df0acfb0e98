/*
 * Banner module holding tag-category banners. It overrides the base constructor properties with
 * the same values it passes up. It adds value equality over the id, the two name fields and the
 * banner list.
 */
package com.garrinia.features.home.presentation.model

class TagCategoryModuleView(
    override val id: Long,
    override val displayName: String,
    override val name: String,
    override val banners: List<TagCategoryBannerView>
) : BannerModuleView(id, displayName, name, banners) {

    /**
     * Returns false for any object that is not a TagCategoryModuleView, including a plain
     * BannerModuleView with the same fields. Banners are compared element by element through List
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagCategoryModuleView) return false
        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (name != other.name) return false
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

    override fun toString(): String =
        "TagCategoryModuleView(id=$id, displayName=$displayName, name=$name, banners=$banners)"
}
