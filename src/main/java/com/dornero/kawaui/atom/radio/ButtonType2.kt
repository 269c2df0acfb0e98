/*
 * Enum of two sides, where fromIndex maps 0 to RIGHT and 1 to LEFT and rejects anything else.
 */
package com.dornero.kawaui.atom.radio

enum class ButtonType2 {
    LEFT, RIGHT;

    companion object {
        fun fromIndex(i: Int) = when (i) {
            0 -> RIGHT
            1 -> LEFT
            else -> throw IllegalArgumentException("Unsupported button type : $i")
        }
    }
}
