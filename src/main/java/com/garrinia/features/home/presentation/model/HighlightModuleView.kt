/*
 * Describes a highlight module with its header texts, colours and list of banners, and builds an
 * optional header from those texts. Equality and hashing cover all eight constructor properties,
 * including the banners list element by element. They leave out the mutable isSelected flag
 * declared in the body.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.Gradient

data class HighlightModuleView(
    override val id: Long,
    val displayName: String,
    val subtitle: String,
    val name: String,
    val textColor: TextColorView,
    val backgroundColor: BackgroundColor?,
    val gradient: Gradient?,
    val banners: List<HighlightBannerView>
) : ModuleView() {

    override val itemId: Long
        get() = id

    /**
     * The header is rebuilt on every read. It is null only when displayName and subtitle are both
     * blank: displayName "" with subtitle "  " gives null, while subtitle "New" alone still yields
     * a header. gradient is not passed on.
     */
    override val header: ModuleHeaderView?
        get() = if (displayName.isBlank() && subtitle.isBlank()) null
        else ModuleHeaderView(
            moduleId = id,
            displayName = displayName,
            name = name,
            subtitle = subtitle,
            textColor = textColor,
            backgroundColor = backgroundColor
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightModuleView) return false

        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (subtitle != other.subtitle) return false
        if (name != other.name) return false
        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (gradient != other.gradient) return false
        if (banners != other.banners) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + textColor.hashCode()
        // Absent colours and gradients each add 0, so null values still hash consistently.
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (gradient?.hashCode() ?: 0)
        result = 31 * result + banners.hashCode()
        return result
    }

    /**
     * isSelected sits outside the constructor, so equals, hashCode and copy ignore it, and a copy
     * always starts unselected.
     */
    var isSelected = false
}
