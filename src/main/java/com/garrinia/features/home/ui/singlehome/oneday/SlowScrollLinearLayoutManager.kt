package com.garrinia.features.home.ui.singlehome.oneday

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout whose smooth scrolls go through the smooth scroller set on it (the one day
 * carousel's slow, centring one); without one it scrolls as a plain linear layout.
 */
class SlowScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var smoothScroller: RecyclerView.SmoothScroller? = null

    fun setSmoothScroller(smoothScroller: RecyclerView.SmoothScroller?) {
        this.smoothScroller = smoothScroller
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = smoothScroller ?: return super.smoothScrollToPosition(recyclerView, state, position)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /** Brings the target to the middle of the list, slowly. */
    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
            (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
            MILLISECONDS_PER_INCH / displayMetrics.densityDpi

        private companion object {
            const val MILLISECONDS_PER_INCH = 150f
        }
    }
}
