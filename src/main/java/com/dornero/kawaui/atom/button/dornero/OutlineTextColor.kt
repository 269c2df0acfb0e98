package com.dornero.kawaui.atom.button.dornero

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.ColorScheme
import com.dornero.kawaui.atom.button.StateColors

/**
 * Outlined text style: primary text on a transparent background, grey only when active; no
 * stroke.
 */
data class OutlineTextColor(
    override val textColors: StateColors =
        StateColors(R.color.dornero_de_primary, R.color.dornero_de_primary, R.color.gray_medium),
    override val backgroundColors: StateColors =
        StateColors(android.R.color.transparent, R.color.gray, android.R.color.transparent),
    override val strokeColor: Int? = null
) : ColorScheme
