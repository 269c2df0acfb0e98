package com.garrinia.features.home.ui.singlehome.oneday

import android.os.Handler

/**
 * One step of the one day carousel's auto scroll: while the list is attached and the position is
 * within the item count given when scheduling, the list moves on to its next item.
 */
internal class AutoScrollRunnable(private val handler: Handler) : Runnable {

    private var recyclerView: OneDayRecyclerView? = null
    private var position = 0
    private var itemCount: Int? = null

    fun setRecyclerView(recyclerView: OneDayRecyclerView?) {
        this.recyclerView = recyclerView
        if (recyclerView == null) handler.removeCallbacks(this)
    }

    fun setPositionAndCount(position: Int, itemCount: Int? = this.itemCount) {
        this.position = position
        this.itemCount = itemCount
    }

    override fun run() {
        val list = recyclerView ?: return
        if (position < 0 || position > (itemCount ?: 0)) return
        list.isAnimationRunning = false
        list.scrollToNext(false)
    }
}
