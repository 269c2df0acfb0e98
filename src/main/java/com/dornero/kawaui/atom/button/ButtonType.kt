package com.dornero.kawaui.atom.button

/**
 * Describes a button's font, underline flag and colours; the font is a resource id.
 */
interface ButtonType {
    val font: Int

    val isUnderlined: Boolean

    val colorScheme: ColorScheme

    interface TextButton {

    }
}
