/*
 * Carries an arrow's placement, optional drawable, and its width and height.
 */
package com.dornero.kawaui.atom.tooltip

import android.graphics.drawable.Drawable

class ArrowState(
    val direction: TooltipPlacement,
    val drawable: Drawable?,
    val width: Int,
    val height: Int
)
