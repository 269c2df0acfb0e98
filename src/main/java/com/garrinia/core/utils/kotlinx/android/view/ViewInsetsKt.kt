/*
 * Window-inset helpers that add system window insets to the padding a view had when its listener
 * was set, then return the insets its children should see. applyInsets captures that padding,
 * installs the block through ViewCompat and requests insets once the view is attached.
 * applyInsetsPadding and applyInsetsTo supply ready-made blocks, and replaceInsets builds the
 * insets they pass on.
 */
package com.garrinia.core.utils.kotlinx.android.view

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.annotation.Dimension
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Suppress("unused")
fun View.applyInsetsPadding() = applyInsets(InsetsPaddingListener)

/**
 * Pads targetView's top from the receiver's initial top padding, not the target's. With
 * consumeInsets, the returned insets keep left, right and bottom but set top to 0.
 */
@Suppress("unused")
fun View.applyInsetsTo(targetView: View = this, consumeInsets: Boolean = false) =
        applyInsets { _, insets, initialPadding ->
            targetView.setPaddings(top = initialPadding.top + insets.systemWindowInsetTop)
            if (consumeInsets) insets.replaceInsets(left = insets.systemWindowInsetLeft, right = insets.systemWindowInsetRight, bottom = insets.systemWindowInsetBottom) else insets
        }

fun View.applyInsets(block: (v: View, insets: WindowInsetsCompat, padding: Rect) -> WindowInsetsCompat) {
    // The padding is captured once, so every dispatch starts from the same base. For example, a
    // top padding of 8 with a 24px inset gives 32 each time, never 56.
    val initialPadding = getInitialPadding()
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, initialPadding)
    }
    requestApplyInsetsWhenAttached()
}

internal fun View.getInitialPadding() = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)

internal fun WindowInsetsCompat.replaceInsets(@Dimension(unit = Dimension.PX) left: Int = 0,
                                              @Dimension(unit = Dimension.PX) top: Int = 0,
                                              @Dimension(unit = Dimension.PX) right: Int = 0,
                                              @Dimension(unit = Dimension.PX) bottom: Int = 0): WindowInsetsCompat {
    // On Q and above a fresh builder sets only these four values; older versions replace them on
    // the existing insets. Any side left out defaults to 0.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(left, top, right, bottom)).build()
    else
        replaceSystemWindowInsets(left, top, right, bottom)
}

internal fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        ViewCompat.requestApplyInsets(this)
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself, so the request happens only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * A block for [View.applyInsets].
 * It adds the left and right window insets to the initial padding and keeps only the top and bottom insets.
 */
@SuppressLint("NewApi")
val InsetsPaddingListener = { v: View, insets: WindowInsetsCompat, padding: Rect ->
    v.setPaddings(left = padding.left + insets.systemWindowInsetLeft, right = padding.right + insets.systemWindowInsetRight)
    insets.replaceInsets(top = insets.systemWindowInsetTop, bottom = insets.systemWindowInsetBottom)
}

/**
 * Each side defaults to the current padding, so setPaddings(top = 40) changes only the top.
 */
fun View.setPaddings(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) {
    setPadding(left, top, right, bottom)
}
