package com.dornero.flashsales.productdetails.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Hosts a scrollable child inside a [ViewPager2] page and decides, per gesture, whether the
 * parent pager may intercept touch events or the child keeps scrolling.
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var touchStartX: Float = 0f
    private var touchStartY: Float = 0f
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Only the first child is checked for scrollability.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            // Resolved on every intercepted event, so a host placed outside any ViewPager2 throws
            // on first touch.
            return v as? ViewPager2 ?: throw NullPointerException("Cannot find parent ViewPager2")
        }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Dragging the finger toward positive x or y moves content toward its start, so the sign
        // is flipped. For example, dx = +20 checks canScrollHorizontally(-1). A delta of 0 gives
        // direction 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 are ViewPager2.ORIENTATION_HORIZONTAL and ORIENTATION_VERTICAL.
            0 -> child?.canScrollHorizontally(direction) == true
            1 -> child?.canScrollVertically(direction) == true
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Lets the parent [ViewPager2] intercept a gesture unless it runs along the pager's
     * orientation and the child can still scroll in that direction.
     */
    private fun handleInterceptTouch(event: MotionEvent) {
        val viewPager2 = parentViewPager
        val orientation = viewPager2.orientation

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            touchStartX = event.x
            touchStartY = event.y
            // Disallow parent to intercept touch events, until we have determined the scroll
            // direction.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val dx = event.x - touchStartX
            val dy = event.y - touchStartY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Movement along the pager axis is halved, so a gesture counts as parallel only when
            // it is more than twice the cross movement. For example, a horizontal pager with dx =
            // 30 and dy = 20 gives 15 vs 20, which is treated as perpendicular.
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when the dominant movement runs across the pager's axis.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, check if the child wants to scroll and disallow it if so
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouch(e)
        // Never consumes events itself; it only toggles whether ancestors may intercept.
        return super.onInterceptTouchEvent(e)
    }
}
