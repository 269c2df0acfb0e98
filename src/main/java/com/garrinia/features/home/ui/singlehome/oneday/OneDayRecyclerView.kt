/*
 * Horizontal list that scrolls itself on a timer. startAutoScroll attaches the touch and scroll
 * listeners and calls scheduleAutoScroll. That method scrolls toward an item of a chosen view type
 * and, 700 ms later, hands a position to AutoScrollRunnable on the shared handler. Touches stop
 * the timer, and the listeners restart it through scrollToNext(true).
 */
package com.garrinia.features.home.ui.singlehome.oneday

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.ResourceUtils

class OneDayRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val autoScrollRunnable: AutoScrollRunnable
    private val handler: Handler
    private var targetPosition = 0
    private var animationRunning = false
    private var autoScrollEnabled = false
    private val touchListener: OneDayTouchListener
    private val scrollListener: OneDayScrollListener
    /**
     * True on tablets, where each automatic step advances targetPosition by one; on phones the
     * target is kept one item ahead instead.
     */
    private val loopEnabled: Boolean = ResourceUtils.isTablet(context)

    /**
     * Returns the middle of the completely visible items. With first 2 and last 6, the count is 4
     * and the target is 4. With first 2 and last 5, the count is 3, giving 4 and then 3 because
     * the count is odd. If nothing is completely visible, both finds return -1, giving -1.
     */
    private fun computeTargetPosition(): Int {
        val layoutManager = layoutManager as LinearLayoutManager
        val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val visibleItemCount =
            lastCompletelyVisibleItemPosition - firstCompletelyVisibleItemPosition
        var targetPosition = lastCompletelyVisibleItemPosition - visibleItemCount / 2
        if (visibleItemCount % 2 > 0 && visibleItemCount > 1) {
            targetPosition--
        }
        return targetPosition
    }

    fun startAutoScroll(viewType: Int) {
        // Removing before adding keeps repeated calls from registering each listener twice.
        removeOnScrollListener(scrollListener)
        removeOnItemTouchListener(touchListener)
        addOnScrollListener(scrollListener)
        addOnItemTouchListener(touchListener)
        autoScrollRunnable.setRecyclerView(this)
        pauseAutoScroll()
        scheduleAutoScroll(viewType)
    }

    fun pauseAutoScroll() {
        autoScrollEnabled = false
        stopAutoScroll()
    }

    fun scheduleAutoScroll(viewType: Int) {
        animationRunning = true
        autoScrollEnabled = true
        val itemCount = adapter?.itemCount ?: 0
        targetPosition = itemCount / 2 // Start searching from the middle of the list
        // With 10 items, the search starts at 5 and stops at the first matching view type or at 8.
        while (targetPosition < itemCount - 2) {
            if (adapter?.getItemViewType(targetPosition) == viewType) {
                break
            }
            targetPosition++
        }
        if (!loopEnabled) targetPosition++ // If we are in phone, do next iteration one position ahead
        smoothScrollToPosition(targetPosition)
        // Drops every pending callback so that only this new delayed step stays queued.
        handler.removeCallbacksAndMessages(null)
        val distanceToItem = if (loopEnabled) 0 else 1
        handler.postDelayed(
            {
                targetPosition = computeTargetPosition() - distanceToItem
                val itemCount = adapter?.itemCount
                autoScrollRunnable.setPositionAndCount(
                    targetPosition,
                    itemCount
                )
                handler.post(autoScrollRunnable)
            },
            700
        )
    }

    var isAnimationRunning: Boolean
        get() = animationRunning
        set(value) {
            animationRunning = value
        }

    fun stopAutoScroll() {
        animationRunning = false
        handler.removeCallbacks(autoScrollRunnable)
        handler.removeCallbacksAndMessages(null) // Null removes all pending callbacks and messages

    }

    fun scrollToNext(isTouch: Boolean) {
        // Skips while a step is in flight or auto scroll is paused; animationRunning is cleared
        // only by stopAutoScroll or the isAnimationRunning setter.
        if (animationRunning) return
        if (!autoScrollEnabled) return

        val millis: Long
        // After a touch, the target is recentered on what the user left visible, and the next step
        // waits longer.
        if (isTouch) {
            targetPosition = computeTargetPosition()
            millis = 3000
        } else {
            val itemCount = adapter?.itemCount ?: 0
            if (targetPosition in 0..itemCount) {
                smoothScrollToPosition(targetPosition)
                if (loopEnabled) {
                    targetPosition++ // Ready for the next iteration
                }
            }
            millis = 2500
        }
        animationRunning = true
        autoScrollRunnable.setPositionAndCount(
            targetPosition
        ) // Do not compute item count every time
        handler.postDelayed(autoScrollRunnable, millis)
    }

    fun release() {
        stopAutoScroll()
        removeOnScrollListener(scrollListener)
        removeOnItemTouchListener(touchListener)
        autoScrollRunnable.setRecyclerView(null)
    }

    init {
        handler = Handler()
        autoScrollRunnable = AutoScrollRunnable(handler)
        scrollListener = OneDayScrollListener()
        touchListener = OneDayTouchListener()
    }
}
