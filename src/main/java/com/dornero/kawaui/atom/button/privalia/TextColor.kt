package com.dornero.kawaui.atom.button.privalia

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Available colors for Text button.
 * @param textColors colors of the text of the button for its states.
 * @param backgroundColors colors of the background of the button for its states.
 * @param strokeColor color of the stroke of the button, or null for none.
 */
data class TextColor(
    override val textColors: StateColors = StateColors(
        R.color.privalia_primary,
        R.color.gray_dark,
        R.color.gray_medium
    ),
    override val backgroundColors: StateColors = StateColors(
        android.R.color.transparent,
        R.color.gray,
        R.color.gray_lighter
    ),
    override val strokeColor: Int? = null
) : ColorScheme
