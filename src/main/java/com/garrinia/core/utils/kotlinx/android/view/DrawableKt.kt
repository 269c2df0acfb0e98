/*
 * Tints a drawable with a SRC_ATOP colour filter, which paints the colour over its visible pixels
 * and replaces any earlier filter.
 */
package com.garrinia.core.utils.kotlinx.android.view

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

fun Drawable.setTint(@ColorInt color: Int) {
    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
}
