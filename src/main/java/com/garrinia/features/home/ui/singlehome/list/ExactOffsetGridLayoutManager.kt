/*
 * A staggered grid layout manager whose vertical scroll offset comes from a ScrollOffsetTracker.
 * The tracker reads child heights after each layout and sums them, and it tracks offsets for the
 * first 50 positions only.
 */
package com.garrinia.features.home.ui.singlehome.list

import androidx.recyclerview.widget.CustomStaggeredGridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ExactOffsetGridLayoutManager(
    defaultItemHeight: Int,
    spanCount: Int,
    topOffset: Int
) : CustomStaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL) {

    private val scrollOffsetTracker: ScrollOffsetTracker = ScrollOffsetTracker(defaultItemHeight, this, 50, topOffset, spanCount)

    init {
        gapStrategy = GAP_HANDLING_NONE
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        return scrollOffsetTracker.getScrollOffset(state)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Caching after super means the children already have their final heights from this layout
        // pass.
        scrollOffsetTracker.cacheVisibleHeights()
    }
}
