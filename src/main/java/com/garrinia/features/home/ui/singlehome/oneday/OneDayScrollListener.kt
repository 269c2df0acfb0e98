package com.garrinia.features.home.ui.singlehome.oneday

import androidx.recyclerview.widget.RecyclerView

internal class OneDayScrollListener : RecyclerView.OnScrollListener() {

    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {

        // Remembers that a drag began, so only settling after a drag, not after a programmatic
        // scroll, leads to the next step.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            scrollState = RecyclerView.SCROLL_STATE_DRAGGING
        } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING && newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollState = RecyclerView.SCROLL_STATE_IDLE
            val recyclerView = rv as? OneDayRecyclerView ?: return
            // If user is dragging, do not schedule the next run, do it when finger is raised
            recyclerView.scrollToNext(true)
        }
    }
}
