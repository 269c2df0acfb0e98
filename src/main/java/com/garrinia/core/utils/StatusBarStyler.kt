/*
 * Chooses the status bar icon style from a background color: transparent or dark colors clear the
 * light-status-bar flag, and any other color sets it.
 */
package com.garrinia.core.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.annotation.ColorInt

class StatusBarStyler {

    fun applyStatusBarStyle(activity: Activity, @ColorInt color: Int) {
        if (isTransparentColor(color) || isDarkColor(color)) {
            clearLightStatusBar(activity)
        } else {
            setLightStatusBar(activity)
        }
    }

    fun applyStatusBarStyleIfSupported(activity: Activity, @ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyStatusBarStyle(activity, color)
        }
    }

    @SuppressLint("InlinedApi")
    fun setLightStatusBar(activity: Activity) {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun clearLightStatusBar(activity: Activity) {
        // Zero clears every system UI visibility flag, not only the light one, and
        // hasNoLightStatusBar tests for exactly this zero.
        activity.window.decorView.systemUiVisibility = 0
    }

    /**
     * Averages the three channels with integer division; for example, red 200, green 50 and blue
     * 100 give 116, which is below 127, so the color counts as dark.
     */
    fun isDarkColor(@ColorInt color: Int) =
        (Color.red(color) + Color.green(color) + Color.blue(color)) / 3 < 127

    fun isTransparentColor(@ColorInt color: Int) =
        Color.alpha(color) < 127

    fun hasNoLightStatusBar(activity: Activity): Boolean {
        return activity.window.decorView.systemUiVisibility == 0
    }
}
