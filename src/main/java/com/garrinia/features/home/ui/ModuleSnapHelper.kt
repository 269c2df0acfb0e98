/*
 * Snaps a list laid out by a LinearLayoutManager so that an item's start lines up with the padded
 * start of the list. findSnapView chooses the target: the first visible item if at least half of
 * it is on screen, otherwise the next one, and nothing once the last item is visible.
 * calculateDistanceToFinalSnap then returns the scroll needed along the one scrolling axis.
 * Orientation helpers are created lazily and cached per instance.
 */
package com.garrinia.features.home.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snap helper that snaps the first mostly visible item to the start of the list.
 */
class ModuleSnapHelper : LinearSnapHelper() {

    /**
     * Created on first use and reused afterwards, tied to the layout manager passed at that time.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager, targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager))
        } else if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager))
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager) {
            return super.findSnapView(layoutManager)
        }
        return if (layoutManager.canScrollHorizontally()) {
            findStartSnapView(layoutManager, getHorizontalHelper(layoutManager))
        } else {
            findStartSnapView(layoutManager, getVerticalHelper(layoutManager))
        }
    }

    private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        val childStart = helper.getDecoratedStart(targetView)
        val containerStart = helper.startAfterPadding
        // A positive value scrolls forward: a child starting at 40 with 16 px of start padding
        // gives 24.
        return childStart - containerStart
    }

    private fun findStartSnapView(
        layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper
    ): View? {
        if (layoutManager !is LinearLayoutManager) {
            return super.findSnapView(layoutManager)
        }
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val isLastItem = layoutManager.isLastItemVisible()
        // Returning null means no snap, so the list can rest at its end without pulling the last
        // items back to the start.
        if (firstVisibleItem == RecyclerView.NO_POSITION || isLastItem) {
            return null
        }
        val firstChild = layoutManager.findViewByPosition(firstVisibleItem)
        return if (firstChild != null && helper.isMostlyVisible(firstChild)) {
            firstChild
        } else if (!layoutManager.isLastItemVisible()) {
            // When the first item is mostly hidden, its neighbour becomes the snap target.
            layoutManager.findViewByPosition(firstVisibleItem + 1)
        } else {
            null
        }
    }

    private fun LinearLayoutManager.isLastItemVisible(): Boolean {
        return findLastVisibleItemPosition() == itemCount - 1
    }

    private fun OrientationHelper.isMostlyVisible(view: View): Boolean {
        val childEnd = getDecoratedEnd(view)
        // A 200 px item whose end sits at 120 counts as mostly visible (120 >= 100); if it ends at
        // 80, it does not.
        return childEnd >= getDecoratedMeasurement(view) / 2 && childEnd > 0
    }
}
