package com.garrinia.features.home.ui.singlehome.oneday

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Stops the auto scroll when the user touches the list.
 */
internal class OneDayTouchListener : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val recyclerView = rv as? OneDayRecyclerView ?: return false
        // The first contact stops scrolling; the restart comes from the scroll listener once a
        // drag settles, or here when the finger leaves a list it did not drag.
        if (e.action == MotionEvent.ACTION_DOWN) {
            recyclerView.stopAutoScroll()
        } else if ((e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL)
            && rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.scrollToNext(true)
        }
        // Only observes touches, never consumes the event
        return false
    }
}
