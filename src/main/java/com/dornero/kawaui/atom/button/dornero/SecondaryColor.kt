package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Outlined secondary style: the primary-colored stroke and text invert to white on the dark
 * primary background when active.
 */
data class SecondaryColor(
    override val textColors: StateColors = StateColors(
        enabled = R.color.dornero_primary,
        enabledActive = R.color.white,
        disabled = R.color.gray_medium
    ),
    override val backgroundColors: StateColors = StateColors(
        enabled = R.color.white,
        enabledActive = R.color.dornero_primary_dark,
        disabled = R.color.gray_lighter
    ),
    override val strokeColor: Int? = R.color.dornero_primary
) : ColorScheme
