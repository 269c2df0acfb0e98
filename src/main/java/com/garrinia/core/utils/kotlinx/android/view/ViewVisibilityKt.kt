package com.garrinia.core.utils.kotlinx.android.view

import android.view.View

/** The view keeps its space in the layout but is not drawn. */
fun View.invisible() {
    visibility = View.INVISIBLE
}
