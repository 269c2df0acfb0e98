package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Filled primary style: white text on the primary color, which darkens when active. No stroke is
 * drawn, since strokeColor is null.
 */
data class PrimaryColor(
    override val textColors: StateColors = StateColors(
        enabled = R.color.white,
        enabledActive = R.color.white,
        disabled = R.color.gray_medium
    ),
    override val backgroundColors: StateColors = StateColors(
        enabled = R.color.dornero_primary,
        enabledActive = R.color.dornero_primary_dark,
        disabled = R.color.gray_lighter
    ),
    override val strokeColor: Int? = null
) : ColorScheme
