/*
 * Lists the content alignments a button supports and turns an integer attribute value of 0, 1 or 2
 * into one of them. Any other value throws IllegalArgumentException.
 */
package com.dornero.kawaui.atom.button

/**
 * Gravity of a button content (start, center, end).
 *
 */
enum class ButtonGravity {
    START,
    CENTER,
    END;

    companion object {
        fun fromValue(value: Int): ButtonGravity {
            return when (value) {
                0 -> START
                1 -> CENTER
                2 -> END
                else -> throw IllegalArgumentException("Button gravity $value is not supported")
            }
        }
    }
}
