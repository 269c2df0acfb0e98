package com.garrinia.features.home.ui.singlehome.oneday

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Stops the auto scroll when the user touches the list.
 */
internal class OneDayTouchListener : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val recyclerView = rv as? OneDayRecyclerView ?: return false
        // Only the first contact stops scrolling; the restart comes from the scroll listener once
        // the drag settles.
        if (e.action == MotionEvent.ACTION_DOWN) {
            recyclerView.stopAutoScroll()
        }
        // Only observes touches, never consumes the event
        return false
    }
}
