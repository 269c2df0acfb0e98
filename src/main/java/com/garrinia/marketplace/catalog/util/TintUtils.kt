/*
 * Builds a pressed/enabled tint state list and applies tint lists to drawables.
 */
package com.garrinia.marketplace.catalog.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.dornero.kawaui.utils.getThemePrimaryColor

/**
 * Returns the same drawable after setting its tint list, so the call can be chained.
 */
internal fun Drawable.applyTint(stateList: ColorStateList): Drawable = apply {
    setTintList(stateList)
}

/**
 * ColorStateList uses the first state set that matches, so pressed, listed first, wins over
 * enabled: a pressed view takes the theme primary color and an unpressed enabled view takes black.
 * mapOf keeps insertion order, which keeps the keys and values arrays aligned.
 */
internal fun createTintColorStateList(context: Context) = mapOf(
    intArrayOf(android.R.attr.state_pressed) to context.getThemePrimaryColor(),
    intArrayOf(android.R.attr.state_enabled) to Color.BLACK,
).let {
    ColorStateList(it.keys.toTypedArray(), it.values.toIntArray())
}
