package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Like SecondaryColor but with dark gray text and a light gray stroke; the active state shares the
 * same white on dark primary.
 *
 * Outlined button with dark grey text and a light grey stroke; the second state matches the
 * secondary scheme's background.
 */
data class TertiaryColor(
    override val textColors: StateColors =
        StateColors(R.color.gray_darker, R.color.white, R.color.gray_medium),
    override val backgroundColors: StateColors =
        StateColors(R.color.white, R.color.dornero_de_primary_dark, R.color.gray_lighter),
    override val strokeColor: Int? = R.color.gray_light
) : ColorScheme
