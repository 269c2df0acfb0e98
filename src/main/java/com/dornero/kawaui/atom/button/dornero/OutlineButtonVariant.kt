/*
 * Mirrors ButtonVariant with the same four variant names, fonts, underline default and integer
 * codes, but each variant defaults to an Outline-prefixed ColorScheme. Both families implement
 * ButtonType and share the code mapping, so a caller can swap one factory for the other and keep
 * the same type codes. Data class constructors allow any default to be overridden.
 */
package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ButtonType
import com.dornero.kawaui.atom.button.ColorScheme

sealed class OutlineButtonVariant : ButtonType {
    companion object {
        // Maps the integer button type (0 primary, 1 secondary, 2 tertiary, 3 text) to its variant
        fun createButton(type: Int): ButtonType {
            // An unknown code such as 5 throws IllegalArgumentException, while code 0 yields
            // PrimaryButton with OutlinePrimaryColor.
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
        override val colorScheme: ColorScheme = OutlinePrimaryColor(),
        override val isUnderlined: Boolean = false,
    ) : OutlineButtonVariant()

    data class SecondaryButton(
        override val font: Int = R.font.vpsansnext_medium,
        override val colorScheme: ColorScheme = OutlineSecondaryColor(),

        override val isUnderlined: Boolean = false,
    ) : OutlineButtonVariant()

    data class TertiaryButton(
        override val font: Int = R.font.vpsansnext_medium,
        override val colorScheme: ColorScheme = OutlineTertiaryColor(),
        override val isUnderlined: Boolean = false,
    ) : OutlineButtonVariant()

    /**
     * The only outline variant on the hkgrotesk font, and the only one also typed as
     * ButtonType.TextButton.
     */
    data class TextButton(
        override val font: Int = R.font.hkgrotesk_semibold,
        override val colorScheme: ColorScheme = OutlineTextColor(),
        override val isUnderlined: Boolean = false
    ) : OutlineButtonVariant(), ButtonType.TextButton

}
