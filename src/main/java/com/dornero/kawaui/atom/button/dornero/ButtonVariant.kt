package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ButtonType
import com.dornero.kawaui.atom.button.ColorScheme

/**
 * Sealed so the only variants are the four data classes below; each default set of font, colors
 * and underline can be overridden per instance.
 */
sealed class ButtonVariant : ButtonType {
    companion object {
        // Maps the integer button type (0 primary, 1 secondary, 2 tertiary, 3 text) to its variant
        fun createButton(type: Int): ButtonType {
            // Any value outside 0..3 throws IllegalArgumentException rather than falling back to a
            // default variant.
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
        private val font: Int = R.font.vpsansnext_medium,
        private val colorScheme: ColorScheme = PrimaryColor(),
        private val isUnderlined: Boolean = false,
    ) : ButtonVariant() {
        override fun getFont(): Int = font

        override fun getColorScheme(): ColorScheme = colorScheme

        override fun isUnderlined(): Boolean = isUnderlined
    }


    data class SecondaryButton(
        private val font: Int = R.font.vpsansnext_medium,
        private val colorScheme: ColorScheme = SecondaryColor(),

        private val isUnderlined: Boolean = false,
    ) : ButtonVariant() {
        override fun getFont(): Int = font

        override fun getColorScheme(): ColorScheme = colorScheme

        override fun isUnderlined(): Boolean = isUnderlined
    }

    data class TertiaryButton(
        private val font: Int = R.font.vpsansnext_medium,
        private val colorScheme: ColorScheme = TertiaryColor(),
        private val isUnderlined: Boolean = false,
    ) : ButtonVariant() {
        override fun getFont(): Int = font

        override fun getColorScheme(): ColorScheme = colorScheme

        override fun isUnderlined(): Boolean = isUnderlined
    }




    /**
     * Only this variant also implements ButtonType.TextButton, so code checking for that marker
     * treats it apart from the other three.
     */
    data class TextButton(
        private val font: Int = R.font.hkgrotesk_semibold,
        private val colorScheme: ColorScheme = TextColor(),
        private val isUnderlined: Boolean = false
    ) : ButtonVariant(), ButtonType.TextButton {
        override fun getFont(): Int = font

        override fun getColorScheme(): ColorScheme = colorScheme

        override fun isUnderlined(): Boolean = isUnderlined
    }

}
