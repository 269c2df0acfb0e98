/*
 * Resolves colors for home operations from color strings that carry separate tablet and phone
 * values, picking the one for the current device and parsing it with ColorUtils.
 */
package com.garrinia.features.home.ui.singlehome.misc

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.garrinia.core.utils.ColorUtils
import com.garrinia.core.utils.kotlinx.android.content.getColor as getColorCompat
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.features.home.presentation.model.BackgroundColor
import com.garrinia.features.home.presentation.model.TextColorView

internal object OperationColors {

    /**
     * A null backgroundColor, a null string for this form factor, or a string that parsing turns
     * into null all fall back to defaultColorRes, so the result is never null.
     */
    @ColorInt
    @JvmStatic
    fun getOperationColor(
        backgroundColor: BackgroundColor?,
        context: Context,
        @ColorRes defaultColorRes: Int
    ): Int {
        val operationBackgroundColor = if (context.resources.isTablet) {
            backgroundColor?.tablet
        } else {
            backgroundColor?.phone
        }
        return ColorUtils.parseColorOrNull(operationBackgroundColor)
            ?: context.getColorCompat(defaultColorRes)
    }

    @JvmStatic
    fun getOperationColorOrNull(backgroundColor: BackgroundColor?, context: Context): Int? {
        val colorStr = if (context.resources.isTablet) {
            backgroundColor?.tablet
        } else {
            backgroundColor?.phone
        }
        return ColorUtils.parseColorOrNull(colorStr)
    }

    /**
     * Unlike the other two methods, textColor itself must not be null; only the string chosen from
     * it can be.
     */
    @JvmStatic
    fun getTintColor(textColor: TextColorView, context: Context): Int? {
        val color = if (context.resources.isTablet) textColor.tablet else textColor.phone
        return ColorUtils.parseColorOrNull(color)
    }
}
