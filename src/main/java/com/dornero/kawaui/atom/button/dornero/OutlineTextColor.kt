package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Outlined text style: primary text on a transparent background, grey only when active; no
 * stroke.
 */
data class OutlineTextColor(
    private val textColors: StateColors =
        StateColors(R.color.dornero_de_primary, R.color.dornero_de_primary, R.color.gray_medium),
    private val backgroundColors: StateColors =
        StateColors(android.R.color.transparent, R.color.gray, android.R.color.transparent),
    private val strokeColor: Int? = null
) : ColorScheme {
    override fun getTextColors(): StateColors = textColors

    override fun getBackgroundColors(): StateColors = backgroundColors

    override fun getStrokeColor(): Int? = strokeColor
}
