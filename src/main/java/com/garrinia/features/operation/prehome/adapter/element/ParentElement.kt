/*
 * Top-level universe item with mutable expanded and selected flags. Both flags take part in equals
 * and hashCode, so changing either makes the element unequal to one built with the old values.
 */
package com.garrinia.features.operation.prehome.adapter.element

import com.garrinia.ws.model.Universe

class ParentElement(
    val universe: Universe,
    var isExpanded: Boolean,
    var isSelected: Boolean
) : PreHomeElement {
    fun hasSubUniverses(): Boolean {
        val subUniverses = universe.subUniverses
        return !(subUniverses == null || subUniverses.size == 0)
    }

    /**
     * The id is fixed from the universe id and does not follow flag changes, unlike the hash.
     */
    override val itemId: Long = universe.universeId.toLong()
    override val itemViewType = PreHomeViewType.PARENT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParentElement) return false

        if (universe != other.universe) return false
        if (isExpanded != other.isExpanded) return false
        return isSelected == other.isSelected
    }

    /**
     * Changing isExpanded or isSelected changes this hash, so an element must not be changed while
     * it sits in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = universe.hashCode()
        result = 31 * result + (if (isExpanded) 1 else 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ParentPreHomeElement(universe=$universe, isExpanded=$isExpanded, isSelected=$isSelected)"
    }


}
