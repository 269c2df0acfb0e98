package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Outlined tertiary style: dark grey text and a light grey stroke on a transparent background,
 * white text on the dark primary when active.
 */
data class OutlineTertiaryColor(
    override val textColors: StateColors =
        StateColors(R.color.gray_darker, R.color.white, R.color.gray_medium),
    override val backgroundColors: StateColors =
        StateColors(android.R.color.transparent, R.color.dornero_de_primary_dark, android.R.color.transparent),
    override val strokeColor: Int? = R.color.gray_light
) : ColorScheme
