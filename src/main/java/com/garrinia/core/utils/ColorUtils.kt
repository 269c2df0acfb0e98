package com.garrinia.core.utils

import android.graphics.Color
import androidx.annotation.ColorInt

object ColorUtils {

    /**
     * The colour of a "#rrggbb" or "#aarrggbb" string, or null when it is missing or not a colour.
     */
    @ColorInt
    fun parseColorOrNull(color: String?): Int? =
        if (color.isNullOrEmpty()) null else try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
}
