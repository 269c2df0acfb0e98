/*
 * Works out an image size in dp by mapping the device's smaller screen side linearly from one
 * range onto another. Both sides are clamped to screenWidthRangeDp, and their distance above that
 * range's start is scaled by the ratio of the two range widths. For example, a screen range of
 * (320, 480) and an image range of (100, 180) give a ratio of 0.5. A 360x640 dp screen clamps to
 * 360 and 480, takes 360, and returns 100 + 40 × 0.5 = 120.
 */
package com.dornero.orderpipe.common.utils

import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.max
import kotlin.math.min

class ScreenScaler {
    companion object {
        fun calculateScaledSize(
            windowManager: WindowManager,
            screenWidthRangeDp: Pair<Float, Float>,
            imageSizeRangeDp: Pair<Float, Float>
        ): Float {
            val screenSizeRangePx = Pair(0f, screenWidthRangeDp.second - screenWidthRangeDp.first)
            val imageSizeRangePx = Pair(0f, imageSizeRangeDp.second - imageSizeRangeDp.first)
            val screenRangePxSize = screenSizeRangePx.second
            val imageRangePxSize = imageSizeRangePx.second
            // Image units per screen unit; both ranges are measured from zero, so only their
            // widths matter here.
            val screenToImageRatio = imageRangePxSize / screenRangePxSize

            val displayMetrics = DisplayMetrics()
            val display = windowManager.defaultDisplay
            display.getMetrics(displayMetrics)

            val screenWidthPx = displayMetrics.widthPixels.toFloat()
            val screenHeightPx = displayMetrics.heightPixels.toFloat()
            val screenWidthDp = screenWidthPx / displayMetrics.density
            val screenHeightDp = screenHeightPx / displayMetrics.density

            val screenWidthClampedDp = clampToRange(screenWidthDp, screenWidthRangeDp)
            // Height is clamped to the same width range, so a tall side never goes past its upper
            // end.
            val screenHeightClampedDp = clampToRange(screenHeightDp, screenWidthRangeDp)

            val smallestScreenSizePx = min(screenWidthClampedDp, screenHeightClampedDp)
            val screenPxFromMinimum = smallestScreenSizePx - screenWidthRangeDp.first
            val imagePxFromMinimum = screenPxFromMinimum * screenToImageRatio

            return imagePxFromMinimum + imageSizeRangeDp.first
        }

        /**
         * Assumes first <= second; it raises the value to first, then caps it at second.
         */
        fun clampToRange(value: Float, range: Pair<Float, Float>): Float {
            val min = max(value, range.first)
            return min(min, range.second)
        }
    }
}
