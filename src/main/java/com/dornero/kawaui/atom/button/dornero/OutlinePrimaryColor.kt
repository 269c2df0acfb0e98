package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Outlined primary style: primary text and stroke on a transparent background, white text on the
 * dark primary when active.
 */
data class OutlinePrimaryColor(
    private val textColors: StateColors =
        StateColors(R.color.dornero_de_primary, R.color.white, R.color.gray_medium),
    private val backgroundColors: StateColors =
        StateColors(android.R.color.transparent, R.color.dornero_de_primary_dark, android.R.color.transparent),
    private val strokeColor: Int? = R.color.dornero_de_primary
) : ColorScheme {
    override fun getTextColors(): StateColors = textColors

    override fun getBackgroundColors(): StateColors = backgroundColors

    override fun getStrokeColor(): Int? = strokeColor
}
