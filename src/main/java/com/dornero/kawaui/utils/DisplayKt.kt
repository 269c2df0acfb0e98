/*
 * Scales a size by densityDpi over 160, so 10 at 480 dpi gives 30.
 */
package com.dornero.kawaui.utils

import android.content.res.Resources
import android.util.DisplayMetrics

import androidx.annotation.Px

fun Resources.scaleForDensity(@Px size: Int) =
    Math.round(size * (this.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
