package com.dornero.kawaui.atom.button.privalia

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ButtonType
import com.dornero.kawaui.atom.button.ColorScheme

/**
 * The sealed class representing the different types of button.
 * You can use any of subclasses to have the specific UI for a specific button type.
 */
sealed class ButtonStyle : ButtonType {

    /**
     * Primary button style.
     * @property font The font to use for button's text.
     * @property colorScheme The colors to apply to this button. See [PrimaryColor] for default values.
     * @property isUnderlined true if font is underlined; otherwise, false. (default value is false)
     */
    data class PrimaryButton(
        override val font: Int = R.font.vpsansnext_medium,
        override val colorScheme: ColorScheme = PrimaryColor(),
        override val isUnderlined: Boolean = false
    ) : ButtonStyle()

    /**
     * Secondary button style.
     * @property font The font to use for button's text.
     * @property colorScheme The colors to apply to this button. See [SecondaryColor] for default values.
     * @property isUnderlined true if font is underlined; otherwise, false. (default value is false)
     */
    data class SecondaryButton(
        override val font: Int = R.font.vpsansnext_medium,
        override val colorScheme: ColorScheme = SecondaryColor(),
        override val isUnderlined: Boolean = false
    ) : ButtonStyle()

    /**
     * Tertiary button style.
     * @property font The font to use for button's text.
     * @property colorScheme The colors to apply to this button. See [TertiaryColor] for default values.
     * @property isUnderlined true if font is underlined; otherwise, false. (default value is false)
     */
    data class TertiaryButton(
        override val font: Int = R.font.vpsansnext_medium,
        override val colorScheme: ColorScheme = TertiaryColor(),
        override val isUnderlined: Boolean = false
    ) : ButtonStyle()

    /**
     * Text button style.
     * @property font The font to use for button's text.
     * @property colorScheme The colors to apply to this button. See [TextColor] for default values.
     * @property isUnderlined true if font is underlined; otherwise, false. (default value is true)
     */
    data class TextButton(
        override val font: Int = R.font.hkgrotesk_semibold,
        override val colorScheme: ColorScheme = TextColor(),
        override val isUnderlined: Boolean = true
    ) : ButtonStyle(), ButtonType.TextButton

    /**
     * The return type is ButtonType, not ButtonStyle, so callers need a cast to reach the data
     * class copy methods.
     */
    companion object {
        /**
         * Returns a [ButtonType] with default properties.
         * @param buttonTypeCode The type code of the button: 0 for primary, 1 for secondary, 2 for tertiary and 3 for text button.
         * @throws IllegalArgumentException for any other type code.
         */
        fun create(buttonTypeCode: Int): ButtonType {
            // The codes must stay in step with the KDoc above: 0 primary, 1 secondary, 2 tertiary,
            // 3 text. Any value outside 0..3, including negatives, falls to the else branch and
            // throws instead of returning a fallback.
            return when (buttonTypeCode) {
                // Each call builds a new instance with default properties, so the result can be
                // compared by value but never carries customised colors or fonts.
                0 -> PrimaryButton()
                1 -> SecondaryButton()
                2 -> TertiaryButton()
                // TextButton is the only style that also implements ButtonType.TextButton, so
                // callers checking for that type match code 3 alone. Its defaults also differ: a
                // different font and underlining on.
                3 -> TextButton()
                else -> throw IllegalArgumentException("Unsupported button type : $buttonTypeCode")
            }
        }
    }
}
