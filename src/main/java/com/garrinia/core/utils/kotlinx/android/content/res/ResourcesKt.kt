/*
 * Extensions on Resources that classify the current configuration by smallest width and
 * orientation, and convert dp to pixels.
 */
package com.garrinia.core.utils.kotlinx.android.content.res

import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.annotation.Dimension
import kotlin.math.roundToInt

/**
 * The tablet threshold is a smallest width of 600dp. This value does not change when the device
 * rotates.
 */
val Resources.isTablet: Boolean
    get() = configuration.smallestScreenWidthDp >= 600

val Resources.isNotTablet: Boolean
    get() = !isTablet

val Resources.isTabletLandscape: Boolean
    get() = isTablet && isLandscape

val Resources.isLandscape: Boolean
    get() = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

val Resources.isPortrait: Boolean
    get() = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Resources.dpToPx(@Dimension(unit = Dimension.DP) dp: Int): Int {
    return dp.scaleByDensity(displayMetrics.densityDpi)
}

@Dimension(unit = Dimension.PX)
private fun @receiver:Dimension(unit = Dimension.DP) Int.scaleByDensity(dpi: Int): Int {
    // Scales by densityDpi over 160. At 480 dpi, 16dp becomes 48px; at 420 dpi, 10dp gives 26.25,
    // which rounds to 26.
    return (this * (dpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
}
