package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Outlined secondary style: the primary-colored stroke and text invert to white on the dark
 * primary background when active.
 *
 * Outlined button: primary text and stroke on white, switching to white text on dark primary in
 * the second state.
 */
data class SecondaryColor(
    override val textColors: StateColors =
        StateColors(R.color.dornero_de_primary, R.color.white, R.color.gray_medium),
    override val backgroundColors: StateColors =
        StateColors(R.color.white, R.color.dornero_de_primary_dark, R.color.gray_lighter),
    override val strokeColor: Int? = R.color.dornero_de_primary
) : ColorScheme
