package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Outlined primary style: primary text and stroke on a transparent background, white text on the
 * dark primary when active.
 */
data class OutlinePrimaryColor(
    override val textColors: StateColors =
        StateColors(R.color.dornero_de_primary, R.color.white, R.color.gray_medium),
    override val backgroundColors: StateColors =
        StateColors(android.R.color.transparent, R.color.dornero_de_primary_dark, android.R.color.transparent),
    override val strokeColor: Int? = R.color.dornero_de_primary
) : ColorScheme
