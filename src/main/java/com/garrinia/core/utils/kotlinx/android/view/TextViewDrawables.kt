package com.garrinia.core.utils.kotlinx.android.view

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Puts the drawable after the text (right in left-to-right), with no other compound drawable. */
fun TextView.setDrawableEnd(@DrawableRes id: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, id, 0)
}

fun TextView.setDrawable(@DrawableRes id: Int) = setDrawableEnd(id)
