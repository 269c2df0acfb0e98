/*
 * Represents a universe module: a titled block with text and background colors and a list of
 * universe banners. Its header is derived from the module's own fields rather than stored, and
 * equality and hashing cover all seven constructor values, including the banner list.
 */
package com.garrinia.features.home.presentation.model

class UniverseModuleView(
    override val id: Long,
    val name: String,
    val displayName: String,
    val subtitle: String,
    val textColor: TextColorView,
    val backgroundColor: BackgroundColor?,
    val banners: List<UniverseBannerView>,
) : ModuleView() {

    /**
     * Built anew on each read from the current fields and never null, narrowing the supertype's
     * nullable header; the arguments pass displayName before name.
     */
    override val header: ModuleHeaderView
        get() = ModuleHeaderView(
            id,
            displayName,
            name,
            subtitle,
            textColor,
            backgroundColor
        )

    override val itemId: Long
        get() = id

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is UniverseModuleView -> return false
            else -> {
                if (id != other.id) return false
                if (name != other.name) return false
                if (displayName != other.displayName) return false
                if (subtitle != other.subtitle) return false
                if (textColor != other.textColor) return false
                if (backgroundColor != other.backgroundColor) return false
                // List equality compares banners in order, so the same banners in a different
                // order make two views unequal.
                return banners == other.banners
            }
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + textColor.hashCode()
        // A null backgroundColor adds 0, in step with equals, where two nulls match.
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + banners.hashCode()
        return result
    }

    /**
     * Includes every banner through the list's own toString.
     */
    override fun toString(): String {
        return "UniverseModuleView(id=$id, name=$name, displayName=$displayName, subtitle=$subtitle, textColor=$textColor, backgroundColor=$backgroundColor, banners=$banners)"
    }
}
