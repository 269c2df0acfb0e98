package com.dornero.kawaui.atom.button

/**
 * Colour set for a button; the stroke colour is optional and callers must handle null.
 */
interface ColorScheme {

    val textColors: StateColors

    val strokeColor: Int?

    val backgroundColors: StateColors
}
