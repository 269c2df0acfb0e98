/*
 * Activity helpers for a shared-image scene transition, a transparent status bar drawn by the
 * window, and an orientation held to portrait except on large screens.
 */
@file:JvmName("ActivityExtensionsKt")

package com.garrinia.core.utils.kotlinx.android.app

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.graphics.Color
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import com.garrinia.core.utils.ResourceUtils
import timber.log.Timber

fun Activity.makeSceneTransition(imageView: ImageView): ActivityOptionsCompat {
    // An image view with no transition name gets a fixed fallback name for the shared element.
    val transitionName = ViewCompat.getTransitionName(imageView)
            ?: "VIEWER_TRANSITION_ELEMENT"

    return ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, transitionName)
}

fun Activity.setTransparentStatusBar() {
    with(window) {
        // Translucent status has to be cleared and system bar background drawing turned on for the
        // statusBarColor set below to take effect.
        clearFlags(FLAG_TRANSLUCENT_STATUS)
        addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = Color.TRANSPARENT
    }
}

fun Activity.setAutoOrientation() {
    try {
        requestedOrientation =
                if (ResourceUtils.isLargeScreen(this)) SCREEN_ORIENTATION_UNSPECIFIED
                else SCREEN_ORIENTATION_PORTRAIT

    } catch (e: IllegalStateException) {
        // An IllegalStateException from setting the orientation is only logged, and the
        // orientation stays as it was.
        Timber.e(e)
    }
}
