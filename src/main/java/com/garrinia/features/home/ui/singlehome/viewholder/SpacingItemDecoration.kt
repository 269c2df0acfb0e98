/*
 * Gives horizontal list items their left and right gaps: list padding before the first item and
 * after the last, and edge spacing from a dimension resource before every other item.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding

internal class SpacingItemDecoration(
    context: Context,
    @DimenRes edgeSpacingResId: Int
) : RecyclerView.ItemDecoration() {

    private val edgeSpacing = context.resources.getDimensionPixelSize(edgeSpacingResId)
    private val itemSpacing = HomeListItemPadding.getListItemPadding(context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isFirst = (parent.getChildAdapterPosition(view) == 0)
        // A one-item list is both first and last, so it gets item spacing on both sides; the
        // adapter must be set, or the !! throws.
        val isLast = position == parent.adapter!!.itemCount - 1

        outRect.left = if (isFirst) itemSpacing else edgeSpacing
        outRect.right = if (isLast) itemSpacing else 0
        outRect.top = 0
        outRect.bottom = 0
    }
}
