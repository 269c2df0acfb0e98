/*
 * Spaces out the items of a home RecyclerView and paints a solid color band in the gap below any
 * item that carries a background color. getItemOffsets resolves each child's view type and asks
 * the margin lookup for all four offsets. onDraw walks the attached children, maps each to its
 * DisplayableItem, picks a color string and fills the space under the child. Color drawables are
 * cached per color string for the decoration's lifetime. Both passes require the adapter to be a
 * DelegatingAdapter.
 */
package com.garrinia.features.home.ui.singlehome

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.ModuleHeaderView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.singlehome.adapter.DelegatingAdapter

class HomeItemDecoration(
    private val marginLookup: SingleHomeMarginLookup
) : RecyclerView.ItemDecoration() {

    /**
     * Keyed by the raw color string, so each distinct string is parsed once by getOrPut. Entries
     * are never removed. Color.parseColor throws IllegalArgumentException on a string it cannot
     * parse.
     */
    private val colorDrawableCache = mutableMapOf<String, ColorDrawable>()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Can be RecyclerView.NO_POSITION (-1) for a view that is being removed; getViewType falls
        // back for that case, but -1 still reaches the margin lookup.
        val position = parent.getChildAdapterPosition(view)

        val viewType = getViewType(position, view, parent)

        // The adapter must be a DelegatingAdapter, otherwise this cast throws.
        val count = (parent.adapter as DelegatingAdapter).itemCount

        outRect.left = marginLookup.computeLeftMargin(viewType)
        outRect.right = marginLookup.computeRightMargin(viewType)
        // The top offset depends on the position, because the lookup gives only the first item an
        // edge margin.
        outRect.top = marginLookup.computeTopMargin(viewType, position)
        outRect.bottom = marginLookup.computeBottomMargin(viewType, position, count = count)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        c.save()
        val adapter = parent.adapter as DelegatingAdapter
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            // Children without an adapter position are skipped, since indexing currentList with -1
            // would throw.
            if (position != RecyclerView.NO_POSITION) {
                val box = getDecorationBounds(child, parent)
                val item = adapter.currentList[position] as DisplayableItem
                getBackgroundDrawable(item)?.run {
                    setBounds(box.left, box.top, box.right, box.bottom)
                    draw(c)
                }
            }
        }
        c.restore()
    }

    private fun getBackgroundDrawable(item: DisplayableItem): Drawable? {
        val colorKey = getColorKey(item)
        return if (colorKey != null) getColorDrawable(colorKey) else null
    }

    private fun getColorKey(item: DisplayableItem): String? {
        return when (item) {
            is HomeModuleItem -> item.backgroundColor.phone
            is ModuleHeaderView -> item.backgroundColor?.phone
            else -> null
        }
    }

    private fun getColorDrawable(colorKey: String): ColorDrawable {
        return colorDrawableCache.getOrPut(colorKey) { ColorDrawable(Color.parseColor(colorKey)) }
    }

    private fun getDecorationBounds(view: View, parent: RecyclerView): Rect {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // The band starts at the child's bottom edge, so it fills only the gap below the item and
        // never covers the item itself.
        val top = view.bottom
        val marginBottom = view.layoutParams.let { it as RecyclerView.LayoutParams }.bottomMargin
        val rvDecorationBottom = (parent.layoutManager as RecyclerView.LayoutManager).getBottomDecorationHeight(view)
        // For example, a child with bottom 500, a bottom margin of 0 and a bottom decoration of 24
        // gets a band from 500 to 524.
        val bottom = view.bottom + marginBottom + rvDecorationBottom

        return Rect(left, top, right, bottom)
    }

    /**
     * With no adapter position, the view type comes from the view holder the child is already
     * bound to.
     */
    private fun getViewType(position: Int, view: View, recyclerView: RecyclerView): Int {
        return if (position == RecyclerView.NO_POSITION) {
            recyclerView.getChildViewHolder(view).itemViewType
        } else {
            (recyclerView.adapter as DelegatingAdapter).getItemViewType(position)
        }
    }
}
