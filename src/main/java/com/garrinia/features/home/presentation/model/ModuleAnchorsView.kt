/*
 * Pairs a home name with its module anchors, compared by both values.
 */
package com.garrinia.features.home.presentation.model

class ModuleAnchorsView(
    val homeName: String,
    val anchors: List<ModuleAnchor>
) {
    /**
     * Comparing anchors uses list equality, which compares ModuleAnchor elements by reference
     * because that class does not override equals; two views built from separate anchor objects
     * are unequal even with identical contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModuleAnchorsView) return false
        if (homeName != other.homeName) return false
        if (anchors != other.anchors) return false
        return true
    }

    override fun hashCode(): Int {
        var result = homeName.hashCode()
        result = 31 * result + anchors.hashCode()
        return result
    }

    override fun toString(): String = "ModuleAnchorsView(homeName=$homeName, anchors=$anchors)"
}
