package com.garrinia.core.utils.kotlinx.android.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun View.show() {
    visibility = View.VISIBLE
}

/** Hidden keeps the view's space in the layout; [gone] frees it. */
fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun ViewGroup.hasVisibleChildren(): Boolean = children.any { it.visibility == View.VISIBLE }
