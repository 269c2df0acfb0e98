package com.garrinia.features.home.presentation.model

/**
 * A generic delegate for "banner modules"
 * @param T the type of contained banners
 * @property id id
 * @property displayName the display name
 * @property name the name
 * @property subtitle the subtitle
 * @property textColor the text color of the title/subtitle
 * @property backgroundColor the background color
 * @property header the module header, if any
 * @property banners the banners contained by this module
 * @property isHideOnSubNavigation hide on sub navigation
 * @property itemId the id of the item
 */
class BannerModuleDelegate<T> internal constructor(
    override val id: Long,
    override val displayName: String,
    override val subtitle: String,
    override val name: String,
    override val isHideOnSubNavigation: Boolean,
    override val textColor: TextColorView,
    override val backgroundColor: BackgroundColor?,
    override val banners: List<T>
) : BannerModuleData<T> {

    /**
     * Computed on each access, so it follows the current fields and is null when both displayName
     * and subtitle are blank.
     */
    val header: ModuleHeaderView?
        get() = BannerModuleData.BannerModuleDataHelper.toBannerModuleView(this)

    override val itemId: Long
        get() = BannerModuleData.BannerModuleDataHelper.itemIdOf(this)

    /**
     * Compares every constructor field, including the full banners list; header and itemId are
     * derived from these, so they are left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerModuleDelegate<*>) return false

        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (subtitle != other.subtitle) return false
        if (name != other.name) return false
        if (isHideOnSubNavigation != other.isHideOnSubNavigation) return false
        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (banners != other.banners) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals in the same order, keeping equal delegates at equal
        // hashes; a field added to one must be added to the other.
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + name.hashCode()
        // Booleans contribute 1 or 0, matching what equals compares.
        result = 31 * result + if (isHideOnSubNavigation) 1 else 0
        result = 31 * result + textColor.hashCode()
        // A null backgroundColor contributes 0, so null and a colour are told apart only by its
        // hash.
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + banners.hashCode()
        return result
    }

    /**
     * Prints hideOnSubNavigation without the "is" prefix of the property.
     */
    override fun toString(): String =
        "BannerModuleDelegate(id=$id, " +
                "displayName=$displayName, " +
                "subtitle=$subtitle, " +
                "name=$name, " +
                "hideOnSubNavigation=$isHideOnSubNavigation, " +
                "textColor=$textColor, " +
                "backgroundColor=$backgroundColor, " +
                "banners=$banners)"
}
