package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Background is transparent when enabled or disabled and shows gray only when active; text keeps
 * the primary color in both enabled states, with no stroke.
 */
data class TextColor(
    override val textColors: StateColors = StateColors(
        enabled = R.color.dornero_primary,
        enabledActive = R.color.dornero_primary,
        disabled = R.color.gray_medium
    ),
    override val backgroundColors: StateColors = StateColors(
        enabled = android.R.color.transparent,
        enabledActive = R.color.gray,
        disabled = android.R.color.transparent
    ),
    override val strokeColor: Int? = null
) : ColorScheme
