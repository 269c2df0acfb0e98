package com.garrinia.core.utils.kotlinx.android.view

import android.view.View
import android.view.ViewGroup

/** The same margin on all four sides; a view without margin layout params is left as it is. */
fun View.setMargin(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(margin, margin, margin, margin)
        layoutParams = it
    }
}

/** The same margin on the left and the right; top and bottom keep theirs. */
fun View.applyHorizontalMargin(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.leftMargin = margin
        it.rightMargin = margin
        layoutParams = it
    }
}

/** The same padding on the left and the right; top and bottom keep theirs. */
fun View.applyHorizontalPadding(padding: Int) = setPadding(padding, paddingTop, padding, paddingBottom)
