package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ButtonType
import com.dornero.kawaui.atom.button.ColorScheme

/**
 * Mirrors ButtonVariant with the same four types and integer codes, but every default color scheme
 * is an Outline one.
 */
sealed class OutlineButtonVariant : ButtonType {
    companion object {
        // Maps the integer button type (0 primary, 1 secondary, 2 tertiary, 3 text) to its variant
        fun createButton(type: Int): ButtonType {
            // Keep these codes matching ButtonVariant.createButton, since both read the same 0..3
            // values; anything else throws IllegalArgumentException.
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
        private val colorScheme: ColorScheme = OutlinePrimaryColor(),
        private val isUnderlined: Boolean = false,
    ) : OutlineButtonVariant() {
        override fun getFont(): Int = font

        override fun getColorScheme(): ColorScheme = colorScheme

        override fun isUnderlined(): Boolean = isUnderlined
    }

    data class SecondaryButton(
        private val font: Int = R.font.vpsansnext_medium,
        private val colorScheme: ColorScheme = OutlineSecondaryColor(),

        private val isUnderlined: Boolean = false,
    ) : OutlineButtonVariant() {
        override fun getFont(): Int = font

        override fun getColorScheme(): ColorScheme = colorScheme

        override fun isUnderlined(): Boolean = isUnderlined
    }

    data class TertiaryButton(
        private val font: Int = R.font.vpsansnext_medium,
        private val colorScheme: ColorScheme = OutlineTertiaryColor(),
        private val isUnderlined: Boolean = false,
    ) : OutlineButtonVariant() {
        override fun getFont(): Int = font

        override fun getColorScheme(): ColorScheme = colorScheme

        override fun isUnderlined(): Boolean = isUnderlined
    }

    /**
     * Also implements ButtonType.TextButton, like ButtonVariant.TextButton, and likewise uses the
     * hkgrotesk_semibold font instead of vpsansnext_medium.
     */
    data class TextButton(
        private val font: Int = R.font.hkgrotesk_semibold,
        private val colorScheme: ColorScheme = OutlineTextColor(),
        private val isUnderlined: Boolean = false
    ) : OutlineButtonVariant(), ButtonType.TextButton {
        override fun getFont(): Int = font

        override fun getColorScheme(): ColorScheme = colorScheme

        override fun isUnderlined(): Boolean = isUnderlined
    }

}
