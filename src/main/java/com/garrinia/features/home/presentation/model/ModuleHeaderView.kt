/*
 * Header row for a module in the home list. It acts as a DisplayableItem whose itemId is the
 * module id. It defines value equality over every field, so two headers built separately with the
 * same content match and hash alike.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.presentation.singlehome.DisplayableItem

class ModuleHeaderView(
    val moduleId: Long,
    val displayName: String,
    val name: String,
    val subtitle: String,
    val textColor: TextColorView,
    val backgroundColor: BackgroundColor?,
    val hideOnSubNavigation: Boolean = true
) : DisplayableItem {
    /**
     * The header's itemId is the moduleId it was built for, not an identifier of its own.
     */
    override val itemId: Long
        get() = moduleId

    /**
     * Every constructor field takes part, including the nullable background color and the
     * hideOnSubNavigation flag, so headers differing only in that flag are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModuleHeaderView) return false
        if (moduleId != other.moduleId) return false
        if (displayName != other.displayName) return false
        if (name != other.name) return false
        if (subtitle != other.subtitle) return false
        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (hideOnSubNavigation != other.hideOnSubNavigation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = moduleId.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + textColor.hashCode()
        // A null backgroundColor contributes 0, consistent with the null-tolerant comparison in
        // equals.
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        // The flag maps to 1 or 0, so two headers that differ only in hideOnSubNavigation get hash
        // codes one apart.
        result = 31 * result + (if (hideOnSubNavigation) 1 else 0)
        return result
    }

    override fun toString(): String =
        "ModuleHeaderView(moduleId=$moduleId, displayName=$displayName, name=$name, subtitle=$subtitle, textColor=$textColor, backgroundColor=$backgroundColor, hideOnSubNavigation=$hideOnSubNavigation)"
}
