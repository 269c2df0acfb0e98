/*
 * Wraps a single scrollable child inside a ViewPager2 and decides, on each touch, whether the
 * pager may take the gesture. onInterceptTouchEvent runs handleParentIntercept before the normal
 * FrameLayout handling. That method finds the nearest ViewPager2 ancestor and records the down
 * point. Once a move passes the touch slop, the child keeps the gesture only while it moves along
 * the pager axis and the child can still scroll that way.
 */
package com.garrinia.features.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Only the first child is consulted; with no child, every scroll check returns false.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private var downX = 0f
    private var downY = 0f

    private val parentViewPager: ViewPager2?
        get() {
            var v = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        // A drag delta is the opposite of the scroll direction: dragging right by 30 px gives
        // scroll direction -1, towards the start.
        val scrollDirection = -sign(direction).toInt()
        return when (orientation) {
            ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(scrollDirection) ?: false
            ORIENTATION_VERTICAL -> child?.canScrollVertically(scrollDirection) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleParentIntercept(ev: MotionEvent) {
        val parentPager = parentViewPager ?: return
        val orientation = parentPager.orientation
        // If the child cannot scroll either way, the parents keep their normal interception.
        if (!(canScrollInDirection(orientation, -1f) || canScrollInDirection(orientation, 1f))) {
            return
        }

        // Cache initial touch
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - downX
            val dy = ev.y - downY
            val isVpHorizontal = orientation == ORIENTATION_HORIZONTAL
            // The pager's cross axis is weighted by half, so in a horizontal pager a move of dx
            // 40, dy 25 scores 20 against 25. Once past the slop, that move counts as vertical and
            // the parent is allowed to intercept.
            val xMagnitude = abs(dx) * if (isVpHorizontal) 0.5f else 1f
            val yMagnitude = abs(dy) * if (isVpHorizontal) 1f else 0.5f
            if (xMagnitude > touchSlop || yMagnitude > touchSlop) {
                if (isVpHorizontal == yMagnitude > xMagnitude) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Along the pager axis the child keeps the gesture while it can still scroll
                    // that way; at its edge the pager may take over.
                    if (canScrollInDirection(orientation, if (isVpHorizontal) dx else dy)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleParentIntercept(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
