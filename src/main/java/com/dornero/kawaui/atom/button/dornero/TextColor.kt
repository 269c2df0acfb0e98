package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Background is transparent when enabled or disabled and shows gray only when active; text keeps
 * the primary color in both enabled states, with no stroke.
 *
 * Borderless button: transparent background in the first and third states, grey only in the
 * second; no stroke.
 */
data class TextColor(
    override val textColors: StateColors =
        StateColors(R.color.dornero_de_primary, R.color.dornero_de_primary, R.color.gray_medium),
    override val backgroundColors: StateColors =
        StateColors(android.R.color.transparent, R.color.gray, android.R.color.transparent),
    override val strokeColor: Int? = null
) : ColorScheme
