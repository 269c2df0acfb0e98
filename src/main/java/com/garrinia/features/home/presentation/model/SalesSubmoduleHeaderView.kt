/*
 * Displayable header for a sales submodule, exposing its private id as itemId and compared by id
 * and title.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.presentation.singlehome.DisplayableItem

class SalesSubmoduleHeaderView(
    private val id: Long,
    val title: String
) : DisplayableItem {

    override val itemId: Long
        get() = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalesSubmoduleHeaderView) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Mixes the same two fields as equals, so equal headers hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    /**
     * Shows the private id too.
     */
    override fun toString(): String = "SalesSubmoduleHeaderView(id=$id, title=$title)"
}
