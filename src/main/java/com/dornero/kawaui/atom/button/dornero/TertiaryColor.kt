package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Like SecondaryColor but with dark gray text and a light gray stroke; the active state shares the
 * same white on dark primary.
 */
data class TertiaryColor(
    override val textColors: StateColors = StateColors(
        enabled = R.color.gray_darker,
        enabledActive = R.color.white,
        disabled = R.color.gray_medium
    ),
    override val backgroundColors: StateColors = StateColors(
        enabled = R.color.white,
        enabledActive = R.color.dornero_primary_dark,
        disabled = R.color.gray_lighter
    ),
    override val strokeColor: Int? = R.color.gray_light
) : ColorScheme
