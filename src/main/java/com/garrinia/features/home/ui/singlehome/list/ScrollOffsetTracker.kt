/*
 * Estimates a vertical scroll offset by summing cached heights above the first visible child.
 * After every layout, cacheVisibleHeights records heights for the visible positions.
 * getScrollOffset adds these up for the positions before the first child, using defaultItemHeight
 * where nothing is cached. It also adds topOffset minus that child's y.
 */
package com.garrinia.features.home.ui.singlehome.list

import android.view.View
import androidx.recyclerview.widget.CustomStaggeredGridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Computes the vertical scroll offset from cached item heights while the first child
 * is within the first [headerCount] positions.
 */
internal class ScrollOffsetTracker(
    private val defaultItemHeight: Int,
    private val layoutManager: CustomStaggeredGridLayoutManager,
    private val headerCount: Int,
    private val topOffset: Int,
    private val spanCount: Int
) {
    /**
     * Entries are added as positions are seen and are never cleared, so a height stays until it is
     * overwritten.
     */
    private val heightByPosition = mutableMapOf<Int, Int>()

    fun cacheVisibleHeights() {
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i)!!
            when {
                isFullSpan(child) -> {
                    val position = layoutManager.getPosition(child)
                    if (isHeaderPosition(position)) {
                        heightByPosition[position] = child.height
                    }
                }
                // For a row starting at child index i, the first child's height, raised by any
                // taller header-position child among indices i to i+spanCount-1, is stored for
                // each of their positions; for example, heights 200 and 260 in two columns both
                // store 260.
                isFirstInRow(child) -> cacheHeights(i, getMaxHeightInSpan(child, i))
            }
        }
    }

    private fun cacheHeights(startPosition: Int, height: Int) {
        for (i in 0 until spanCount) {
            if (layoutManager.childCount > startPosition + i) {
                val view = layoutManager.getChildAt(startPosition + i)!!
                val position = layoutManager.getPosition(view)
                heightByPosition[position] = height
            }
        }
    }

    fun getScrollOffset(state: RecyclerView.State): Int {
        return if (layoutManager.childCount == 0 || state.itemCount == 0) {
            0
        } else {
            val view = layoutManager.getChildAt(0)
            computeOffset(view)
        }
    }

    private fun getMaxHeightInSpan(child: View, startPosition: Int): Int {
        var height = child.height

        for (i in 0 until spanCount) {
            if (layoutManager.childCount > startPosition + i) {
                val view = layoutManager.getChildAt(startPosition + i)!!
                if (isHeaderPosition(layoutManager.getPosition(view)) && height < view.height) {
                    height = view.height
                }
            }
        }
        return height
    }

    private fun computeOffset(child: View?): Int {
        if (child == null) {
            return 0
        }

        val position = layoutManager.getPosition(child)
        if (!isHeaderPosition(position)) {
            // Past the first headerCount positions, no sum is computed and the list height is
            // returned.
            return layoutManager.height
        }

        return computeOffsetY(child, position)
    }

    private fun computeOffsetY(child: View, position: Int): Int {
        // Example: topOffset 100 and a first child at position 2 with y -30, with cached heights
        // 400 and 300 for positions 0 and 1, give 100 + 30 + 700 = 830.
        var offsetY = -child.y.toInt() + topOffset

        for (i in 0 until position) {
            offsetY += heightByPosition[i] ?: defaultItemHeight
        }

        return offsetY
    }

    private fun isHeaderPosition(position: Int): Boolean =
        position == RecyclerView.NO_POSITION || position < headerCount

    fun isFullSpan(view: View) = ListItemHelper.isFullSpan(view)

    fun isFirstInRow(view: View) = ListItemHelper.getSpanIndex(view) == 0
}
