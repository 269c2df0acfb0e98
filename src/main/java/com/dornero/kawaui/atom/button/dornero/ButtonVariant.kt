/*
 * Models a closed set of button styles, each a data class that carries a font resource, a
 * ColorScheme and an underline flag through the ButtonType interface. The companion factory turns
 * an integer code into a variant built only from defaults, while constructing a data class
 * directly lets any field be overridden. Three variants share one font and differ only in color
 * scheme.
 */
package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ButtonType
import com.dornero.kawaui.atom.button.ColorScheme

sealed class ButtonVariant : ButtonType {
    companion object {
        // Maps the integer button type (0 primary, 1 secondary, 2 tertiary, 3 text) to its variant
        fun createButton(type: Int): ButtonType {
            // Codes outside 0..3 throw instead of falling back, so createButton(2) yields
            // TertiaryButton with TertiaryColor but createButton(4) fails.
            return when (type) {
                0 -> PrimaryButton()
                1 -> SecondaryButton()
                2 -> TertiaryButton()
                3 -> TextButton()
                else -> throw IllegalArgumentException("Unsupported button type : $type")
            }
        }
    }

    data class PrimaryButton(
        override val font: Int = R.font.vpsansnext_medium,
        override val colorScheme: ColorScheme = PrimaryColor(),
        override val isUnderlined: Boolean = false,
    ) : ButtonVariant()


    data class SecondaryButton(
        override val font: Int = R.font.vpsansnext_medium,
        override val colorScheme: ColorScheme = SecondaryColor(),

        override val isUnderlined: Boolean = false,
    ) : ButtonVariant()

    data class TertiaryButton(
        override val font: Int = R.font.vpsansnext_medium,
        override val colorScheme: ColorScheme = TertiaryColor(),
        override val isUnderlined: Boolean = false,
    ) : ButtonVariant()




    /**
     * Uses a different font and also implements ButtonType.TextButton, so a type check separates
     * it from the other three variants.
     */
    data class TextButton(
        override val font: Int = R.font.hkgrotesk_semibold,
        override val colorScheme: ColorScheme = TextColor(),
        override val isUnderlined: Boolean = false
    ) : ButtonVariant(), ButtonType.TextButton

}
