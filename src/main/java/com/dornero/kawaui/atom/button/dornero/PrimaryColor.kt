package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Filled primary style: white text on the primary color, which darkens when active. No stroke is
 * drawn, since strokeColor is null.
 *
 * Filled button: white text on the primary colour, darker primary as the second state, grey when
 * in the third state; no stroke.
 */
data class PrimaryColor(
        override val textColors: StateColors =
                StateColors(R.color.white, R.color.white, R.color.gray_medium),
        override val backgroundColors: StateColors =
                StateColors(R.color.dornero_de_primary, R.color.dornero_de_primary_dark, R.color.gray_lighter),
        override val strokeColor: Int? = null
) : ColorScheme
