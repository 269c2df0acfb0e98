/*
 * For each item, getItemOffsets asks the margin calculator for all four sides from the item's view
 * type, span index and span size. onDraw then paints colour bands over the areas those offsets
 * leave around each visible child. Before a full-width item the band is split: the item's own
 * colour starts dividerHeight below its decorated top, and the previous item's colour fills that
 * strip.
 */
package com.garrinia.features.home.ui.singlehome

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.ModuleHeaderView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.singlehome.adapter.DelegatingAdapter
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper

/**
 * Draws a full-width color band behind each module using the item's tablet background color, and
 * sets per-item offsets from the margin calculator; assumes the adapter is a DelegatingAdapter.
 */
class ModuleSeparatorDecoration(private val marginLookup: ModuleMarginCalculator, private val dividerHeight: Int, private val computeSpanSize: (Int) -> Int) : RecyclerView.ItemDecoration() {

    /**
     * Keys are the raw tablet colour strings taken from the items, so each distinct string is
     * parsed once; entries are never removed.
     */
    private val colorDrawableCache = mutableMapOf<String, ColorDrawable>()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A null result, which happens when the RecyclerView has no adapter, falls back to view
        // type 0.
        val viewType = getViewType(position, view, parent) ?: 0
        val spanIndex = ListItemHelper.getSpanIndex(view)
        val adapter = parent.adapter as DelegatingAdapter

        outRect.left = marginLookup.computeLeftMargin(viewType, spanIndex)
        outRect.right = marginLookup.computeRightMargin(viewType, spanIndex, computeSpanSize(position))
        outRect.top = marginLookup.computeTopMargin(viewType, position, spanIndex)
        outRect.bottom = marginLookup.computeBottomMargin(viewType, position, spanIndex, itemCount = adapter.itemCount)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val adapter = parent.adapter as DelegatingAdapter
        // Only attached children are visited, and any child without an adapter position is
        // skipped.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue

            val isDecorationBeforeItem = shouldDrawSeparator(adapter, position)
            val decorationBounds = getDecorationBounds(child, parent, isDecorationBeforeItem)

            // Draw decoration for current item
            getDecorationDrawable(adapter.currentList[position])?.apply {
                setBounds(decorationBounds.left, decorationBounds.top, decorationBounds.right, decorationBounds.bottom)
                draw(canvas)
            }

            // Draw decoration for previous item
            if (isDecorationBeforeItem) {
                // getOrNull skips the strip when there is no previous item, as at position 0.
                adapter.currentList.getOrNull(position - 1)?.let { previousItem ->
                    getDecorationDrawable(previousItem)?.apply {
                        setBounds(decorationBounds.left, decorationBounds.top - dividerHeight, decorationBounds.right, decorationBounds.top)
                        draw(canvas)
                    }
                }
            }
        }
        canvas.restore()
    }

    /**
     * A view being laid out or removed can lack an adapter position, so the type stored on its
     * view holder is used instead.
     */
    private fun getViewType(position: Int, view: View, parent: RecyclerView): Int? {
        return if (position == RecyclerView.NO_POSITION) {
            // no adapter position: read the type from the view holder
            parent.getChildViewHolder(view).itemViewType
        } else {
            parent.adapter?.getItemViewType(position)
        }
    }

    private fun shouldDrawSeparator(adapter: DelegatingAdapter, position: Int): Boolean {
        val itemViewType = adapter.getItemViewType(position)
        return HomeModuleType.isFullWidthType(itemViewType)
    }

    private fun getDecorationBounds(view: View, parent: RecyclerView, beforeElement: Boolean): Rect {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val layoutManager = parent.layoutManager!!
        val offset = if (beforeElement) dividerHeight else 0
        // Vertically the bounds cover the view plus its margin and decoration offset. A view at
        // top 100 with margin 8 and decoration 16 gives 76, or 76 + dividerHeight when a strip
        // goes above it. Horizontally they span the RecyclerView between its paddings, not just
        // the item's column.
        val top = view.top - params.topMargin - layoutManager.getTopDecorationHeight(view) + offset
        val bottom = view.bottom + params.bottomMargin + layoutManager.getBottomDecorationHeight(view)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        return Rect(left, top, right, bottom)
    }

    private fun getDecorationDrawable(item: DisplayableItem) = getItemLabel(item)?.let {
        getOrCreateColorDrawable(it)
    }

    private fun getOrCreateColorDrawable(colorKey: String) = colorDrawableCache.getOrPut(colorKey) { ColorDrawable(Color.parseColor(colorKey)) }

    private fun getItemLabel(item: DisplayableItem) = when (item) {
        is HomeModuleItem -> item.backgroundColor.tablet
        is ModuleHeaderView -> item.backgroundColor?.tablet
        else -> null
    }
}
