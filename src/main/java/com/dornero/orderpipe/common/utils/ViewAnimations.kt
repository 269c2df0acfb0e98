/*
 * Animates a view's height open or shut over 500 ms, with an optional separator view shown or
 * hidden with it. expand shows both views and measures the natural height with the display width.
 * It then grows the height from 1 to that value and hands sizing back to WRAP_CONTENT on the last
 * frame. collapse posts its work to the view's queue so the current height is read after pending
 * layout. It then shrinks from that height to 0, hides both views at 0, and registers an
 * AnimationEndListener built from the end action. Each frame writes layoutParams back, which asks
 * the view to lay out again at the new height.
 */
package com.dornero.orderpipe.common.utils

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show

object ViewAnimations {
    private fun updateExpandHeight(targetHeight: Int, viewToAnimate: View, nextAnimation: ValueAnimator) {
        val animatedValue = nextAnimation.animatedValue as Int
        // The final frame equals targetHeight, so it always lands in the else branch and the view
        // ends at WRAP_CONTENT, not a fixed height.
        if (targetHeight > animatedValue) {
            val layoutParamsExpand = viewToAnimate.layoutParams
            layoutParamsExpand.height = animatedValue
            viewToAnimate.layoutParams = layoutParamsExpand
        } else {
            // Once the target height is reached, let the view size itself
            val layoutParamsExpand = viewToAnimate.layoutParams
            layoutParamsExpand.height = ViewGroup.LayoutParams.WRAP_CONTENT
            viewToAnimate.layoutParams = layoutParamsExpand
        }
    }

    private fun updateCollapseHeight(viewToAnimate: View, separator: View?, nextAnimation: ValueAnimator) {
        val animatedValue = nextAnimation.animatedValue as Int
        // Only the final value, 0, hides the views; until then the height shrinks in place.
        if (animatedValue > 0) {
            val layoutParamsCollapse = viewToAnimate.layoutParams
            layoutParamsCollapse.height = animatedValue
            viewToAnimate.layoutParams = layoutParamsCollapse
        } else {
            viewToAnimate.hide()
            if (separator != null) {
                separator.hide()
            }
        }
    }

    private fun startCollapseAnimation(viewToAnimate: View, performAnimationEndAction: () -> Unit, separator: View?) {
        // Read inside the posted block, so it reflects the latest layout; a view that was never
        // laid out reads 0 and ends at once.
        val initialHeight = viewToAnimate.height
        val collapseAnimator = ValueAnimator.ofInt(initialHeight, 0)
        collapseAnimator.duration = 500
        collapseAnimator.addListener(AnimationEndListener(performAnimationEndAction))
        collapseAnimator.addUpdateListener {
            updateCollapseHeight(viewToAnimate, separator, it)
        }
        collapseAnimator.start()
    }

    /**
     * Expand a view with animate resizing
     */
    fun expand(viewToAnimate: View, separator: View?) {
        if (separator != null) {
            separator.show()
        }
        viewToAnimate.show()

        val layoutParamsCollapse = viewToAnimate.layoutParams
        // The start height matches the animator's first value of 1, so the view does not flash at
        // full size before the first frame.
        layoutParamsCollapse.height = 1
        viewToAnimate.layoutParams = layoutParamsCollapse

        // Measuring against the whole display width gives the right height only for a view that is
        // that wide; other widths can wrap text differently.
        val width = View.MeasureSpec.makeMeasureSpec(
            Resources.getSystem().displayMetrics.widthPixels,
            View.MeasureSpec.EXACTLY
        )
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        viewToAnimate.measure(width, height)
        val targetHeight = viewToAnimate.measuredHeight
        val expandAnimator = ValueAnimator.ofInt(1, targetHeight)
        expandAnimator.duration = 500
        expandAnimator.addUpdateListener {
            updateExpandHeight(targetHeight, viewToAnimate, it)
        }
        expandAnimator.start()
    }

    /**
     * Collapse a view with animate resizing
     */
    fun collapse(
        viewToAnimate: View,
        separator: View? = null,
        performAnimationEndAction: () -> Unit = {}
    ) {
        // Deferring to the view's message queue lets any pending layout finish before the height
        // is read.
        viewToAnimate.post {
            startCollapseAnimation(viewToAnimate, performAnimationEndAction, separator)
        }
    }
}
