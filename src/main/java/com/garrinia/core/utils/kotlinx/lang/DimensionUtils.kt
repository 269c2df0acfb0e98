package com.garrinia.core.utils.kotlinx.lang

import android.content.res.Resources
import kotlin.math.roundToInt

/** Sizes for code that has no context at hand: the screen's density, rounded to the nearest pixel. */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
