/*
 * Positions rows of views inside a ConstraintLayout. It copies the layout's current constraints
 * into a ConstraintSet, hangs the first row below a fixed anchor view and stacks each later row
 * under the row before it. It then applies the whole set back in one step. Rows are matched by
 * column, so each id sits under the id at the same index in the row above.
 */
package com.garrinia.features.home.ui.singlehome

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.features.home.ui.R

internal class ChipChainLayouter(
        private val anchorTopId: Int,
        private val spacing: Int,
        private val constraintLayout: ConstraintLayout,
        context: Context
) {

    /**
     * On tablets the outer margin is a fixed size from ResourceUtils; otherwise it equals the
     * spacing passed in.
     */
    private val horizontalSpacing by lazy { if (context.resources.isTablet) ResourceUtils.getPixelSize(context, 64) else spacing }
    private val verticalPadding by lazy { context.resources.getDimensionPixelSize(R.dimen.tag_category_module_item_vertical_padding) }
    private val topMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.tag_category_module_tags_top_margin) }

    /**
     * Each inner neighbour takes half the spacing, so two adjacent views end up spacing apart:
     * with spacing 16, 8 + 8 = 16.
     */
    private val chunkStartMargin
        get() = spacing / 2

    private val chunkEndMargin
        get() = spacing / 2

    fun applyChunkedChain(chunkViewIds: List<IntArray>) {
        // Cloning first keeps every constraint already on the layout, so only the connections made
        // below are added or replaced.
        val clone = ConstraintSet().apply { clone(constraintLayout) }

        chunkViewIds.forEachIndexed { index, chunkIds ->
            when {
                // The first row sits below the anchor; later rows line up under the row above.
                index == 0 -> connectFirstChunk(clone, chunkIds)
                else -> connectFollowingChunk(clone, chunkIds, chunkViewIds, index)
            }
        }

        clone.applyTo(constraintLayout)
    }

    private fun connectFirstChunk(clone: ConstraintSet, chunkIds: IntArray) {
        // Several ids form a spread chain between the parent's start and end. A single id is
        // instead pinned to both parent edges, which centres it.
        if (chunkIds.size > 1) {
            createChain(clone, chunkIds)
        } else {
            chunkIds.forEach {
                clone.connect(it, START, PARENT_ID, START)
                clone.connect(it, END, PARENT_ID, END)
            }
        }

        // Only the first and last views of the row take the outer horizontal margin; views in
        // between use half the spacing on both sides.
        chunkIds.forEachIndexed { index, currentViewId ->
            clone.connect(currentViewId, TOP, anchorTopId, BOTTOM, topMargin)
            clone.setChunkStartMargin(currentViewId, index)
            clone.setChunkEndMargin(currentViewId, index, chunkIds.lastIndex)
        }
    }

    private fun connectFollowingChunk(clone: ConstraintSet, chunkIds: IntArray, chunkViewIds: List<IntArray>, index: Int) {
        chunkIds.forEachIndexed { idIndex, currentViewId ->
            val previousRowTopViewId = chunkViewIds[index - 1][idIndex]

            clone.connectTopToAnchor(currentViewId, previousRowTopViewId)
            // Constraining both edges to the view above centres this view under it horizontally,
            // whatever their widths.
            clone.connectStartEnd(currentViewId, previousRowTopViewId)
        }
    }

    private fun createChain(clone: ConstraintSet, chunkIds: IntArray) {
        clone.createHorizontalChainRtl(
                PARENT_ID, START, PARENT_ID, END,
                chunkIds, null, ConstraintSet.CHAIN_SPREAD
        )
    }

    private fun ConstraintSet.connectTopToAnchor(currentViewId: Int, previousRowTopViewId: Int) {
        connect(currentViewId, TOP, previousRowTopViewId, BOTTOM, verticalPadding)
    }

    private fun ConstraintSet.connectStartEnd(currentViewId: Int, previousRowTopViewId: Int) {
        connect(currentViewId, START, previousRowTopViewId, START)
        connect(currentViewId, END, previousRowTopViewId, END)
    }

    private fun ConstraintSet.setChunkStartMargin(currentViewId: Int, index: Int) {
        setMargin(currentViewId, START, if (index == 0) horizontalSpacing else chunkStartMargin)
    }

    private fun ConstraintSet.setChunkEndMargin(currentViewId: Int, index: Int, lastIndex: Int) {
        setMargin(currentViewId, END, if (index == lastIndex) horizontalSpacing else chunkEndMargin)
    }
}
