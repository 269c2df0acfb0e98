/*
 * Holds separate phone and tablet text colors as strings and compares by both.
 */
package com.garrinia.features.home.presentation.model

class TextColorView(val phone: String, val tablet: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextColorView) return false
        if (phone != other.phone) return false
        if (tablet != other.tablet) return false
        return true
    }

    /**
     * Standard 31-multiplier combination of both fields, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = phone.hashCode()
        result = 31 * result + tablet.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextColorView(phone=$phone, tablet=$tablet)"
    }
}
