/*
 * Lists the input kinds KawaUiTextInput maps to keyboard input types, and converts the attribute's
 * integer into one of them.
 */
package com.dornero.kawaui.atom.textinput

enum class TextInputType {
    TEXT,
    NAME,
    EMAIL,
    PASSWORD,
    NUMBER,
    PHONE,
    TEXT_ALL_CAPS
    ;

    companion object {

        /**
         * Indexes follow declaration order.
         */
        fun fromIndex(index: Int): TextInputType {
            return when (index) {
                0 -> TEXT
                1 -> NAME
                2 -> EMAIL
                3 -> PASSWORD
                4 -> NUMBER
                5 -> PHONE
                6 -> TEXT_ALL_CAPS
                else -> throw IllegalArgumentException("Unsupported button type : $index")
            }
        }
    }
}
