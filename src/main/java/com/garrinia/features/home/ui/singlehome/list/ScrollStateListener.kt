/*
 * Reports on every scroll callback whether the module list counts as scrolled, and which positions
 * are visible. The scroll offset from the layout manager is compared with statusBarHeight minus
 * the header's bottom y, and the visible range is passed to VisibleItemsPositionListener.
 */
package com.garrinia.features.home.ui.singlehome.list

import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.ui.mainhome.HeaderBottomYProvider
import com.garrinia.features.home.ui.singlehome.ScrollState

internal class ScrollStateListener(
    private val recyclerView: RecyclerView,
    private val moduleListInitializer: ModuleListInitializer,
    private val headerBottomYProvider: HeaderBottomYProvider,
    private val listener: VisibleItemsPositionListener,
    private val onScrollStateReceived: (ScrollState) -> Unit
) : RecyclerView.OnScrollListener() {

    val scrollState: ScrollState
        get() = if (isScrolled()) {
            ScrollState.SCROLLED
        } else {
            ScrollState.NOT_SCROLLED
        }

    private fun isScrolled(): Boolean {
        if (recyclerView.childCount == 0) {
            return false
        }

        val offset = recyclerView.computeVerticalScrollOffset()

        // Example: a statusBarHeight of 500 and a header bottom of 200 give a threshold of 300, so
        // an offset of 301 is SCROLLED and 300 is not.
        return offset > moduleListInitializer.statusBarHeight - headerBottomYProvider.getHeaderBottomY()
    }

    fun notifyScrollState() {
        onScrollStateReceived.invoke(scrollState)
    }

    private fun updateScrollState() {
        // The cast throws unless the layout manager is an ExactOffsetGridLayoutManager.
        val lm = recyclerView.layoutManager as ExactOffsetGridLayoutManager

        val firstVisibleItemPositions = IntArray(lm.spanCount)
        lm.findFirstVisibleItemPositions(firstVisibleItemPositions)
        val lastVisibleItemPositions = IntArray(lm.spanCount)
        lm.findLastVisibleItemPositions(lastVisibleItemPositions)

        // The range runs from the first span's first visible position to the last span's last
        // visible position.
        listener.updateVisibleRange(firstVisibleItemPositions[0], lastVisibleItemPositions[lm.spanCount - 1])

        val state = scrollState
        onScrollStateReceived.invoke(state)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        updateScrollState()
    }


}
