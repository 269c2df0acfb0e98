/*
 * Holds view helpers for the product details screens: formatting dates, growing a WebView to its
 * content height, and sliding views in and out from an edge. updateNavigationVisibility ties
 * several of them together. It checks whether an anchor view is on screen inside the scroll
 * container, then calls slideIn or slideOut. Those calls use isAnimating to skip a request while a
 * slide is still running. Each slide is a 300 ms TranslateAnimation that keeps its end position.
 */
package com.dornero.flashsales.productdetails.ui

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import com.garrinia.core.utils.DateUtils2
import com.garrinia.core.utils.kotlinx.android.view.gone
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.invisible
import com.garrinia.core.utils.kotlinx.android.view.show

/**
 * Parses a UTC timestamp with milliseconds, such as 2020-01-31T08:00:00.000Z. It reformats it as
 * full weekday name, two-digit day and full month name.
 */
fun String.formatPublishedDate(): String = DateUtils2.getFormattedDateWithPattern(
    this,
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    "EEEE dd MMMM"
)
/**
 * Measures the WebView again to find the height its content needs. It then animates from the
 * current height to that height over 300 ms.
 */
fun WebView.expandHeight() {
    val oldHeight = measuredHeight
    measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val newHeight = measuredHeight
    val animator = ValueAnimator.ofInt(oldHeight, newHeight)
    animator.addUpdateListener { animation -> applyAnimatedHeight(animation) }
    animator.duration = 300L
    animator.start()
}

private fun WebView.applyAnimatedHeight(animation: ValueAnimator) {
    val height = animation.animatedValue as Int
    layoutParams.let {
        it.height = height
        // Assigning layoutParams again makes the view request a new layout, so each animated frame
        // actually resizes it.
        layoutParams = it
    }
}

fun updateNavigationVisibility(
    view: View?,
    screen: NestedScrollView,
    scrollView: View?,
    direction: Edge
) {
    view?.run {
        // The navigation view is shown when the anchor is not visible in the scroll area, and
        // hidden when it is visible.
        val shouldShowNavigation = isVisibleInScrollView(scrollView, screen).not()

        if (shouldShowNavigation) {
            // The visibility check stops a slide from starting again when the view is already in
            // its target state.
            takeIf { visibility != View.VISIBLE }?.slideIn(direction)
        } else {
            takeIf { visibility == View.VISIBLE }?.slideOut(direction)
        }
    }
}

/**
 * True only between the animation's start and end. A view with no animation gives false.
 */
fun View.isAnimating(): Boolean = animation?.run { hasStarted() && !hasEnded() } == true

/**
 * A missing or non-VISIBLE view counts as not visible. Otherwise the result comes from
 * getLocalVisibleRect, which is true when any part of the view is not clipped.
 */
fun isVisibleInScrollView(view: View?, scrollView: View) = if (view != null && view.visibility == View.VISIBLE) {
    val scrollBounds = Rect()
    scrollView.getHitRect(scrollBounds)
    view.getLocalVisibleRect(scrollBounds)
} else {
    false
}

/**
 * Uses setAnimationListener, so any listener already set on the animation is replaced.
 */
fun Animation.setOnAnimationEnd(block: () -> Unit) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
            // no-op
        }

        override fun onAnimationEnd(animation: Animation?) {
            block()
        }

        override fun onAnimationStart(animation: Animation?) {
            // no-op
        }
    })
}

// True when the view cannot scroll any further in at least one vertical direction.
fun NestedScrollView.isScrollable(): Boolean {
    return !canScrollVertically(1) || !canScrollVertically(-1)
}

/**
 * With the default, a hidden view keeps its space (invisible). Passing false collapses it instead
 * (gone).
 */
fun View.applyVisibility(visible: Boolean, invisibleInsteadOfGone: Boolean = true) {
    when {
        visible -> show()
        invisibleInsteadOfGone -> invisible()
        else -> gone()
    }
}

fun View.slideIn(direction: Edge) {
    if (isAnimating()) {
        return
    }
    // The view starts one full size away from its resting place. For example, sliding in from
    // BOTTOM with height 120 starts at a y offset of 120 and ends at 0.
    val fromXDelta = when (direction) {
        Edge.TOP -> 0f
        Edge.RIGHT -> width.toFloat()
        Edge.BOTTOM -> 0f
    }

    val fromYDelta = when (direction) {
        Edge.TOP -> -height.toFloat()
        Edge.RIGHT -> 0f
        Edge.BOTTOM -> height.toFloat()
    }

    TranslateAnimation(
        fromXDelta,
        0f,
        fromYDelta,
        0f
    ).apply {
        duration = 300L
        fillAfter = true
        setOnAnimationEnd { show() }
        startAnimation(this)
    }
}

fun View.slideOut(direction: Edge) {
    if (isAnimating()) {
        return
    }
    val toXDelta = when (direction) {
        Edge.TOP -> 0f
        // The right margin is added so the view clears its margin as it leaves. For example, width
        // 200 with rightMargin 16 moves it 216 px to the right.
        Edge.RIGHT -> width.toFloat() + ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        Edge.BOTTOM -> 0f
    }

    val toYDelta = when (direction) {
        Edge.TOP -> -height.toFloat()
        Edge.RIGHT -> 0f
        Edge.BOTTOM -> height.toFloat()
    }

    TranslateAnimation(
        0f,
        toXDelta,
        0f,
        toYDelta
    ).apply {
        duration = 300L
        fillAfter = true
        startAnimation(this)
        // fillAfter keeps the slid-out position while the slide plays. The view is marked
        // invisible right away rather than when the animation ends.
        invisible()
    }
}
