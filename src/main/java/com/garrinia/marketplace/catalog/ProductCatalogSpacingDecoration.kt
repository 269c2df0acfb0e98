/*
 * Sets RecyclerView item offsets for the product catalog according to each item's view type from
 * ProductCatalogListAdapter. View types with any of the three low bits set get horizontal padding
 * and a top gap. Promotion items get left and right spacing chosen by the display mode. All other
 * items are stretched over the parent's horizontal padding with no vertical gap. Pixel sizes are
 * resolved once from dp values when the decoration is constructed.
 */
package com.garrinia.marketplace.catalog

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.kotlinx.android.content.res.dpToPx
import com.garrinia.marketplace.catalog.products.adapter.ITEM_VIEWTYPE_PROMOTION
import com.garrinia.marketplace.catalog.products.adapter.ProductCatalogListAdapter

/**
 * A decoration class to define spacing between items.
 *
 * @param context context used to resolve the spacing dimensions
 * @param displayMode display mode of the catalog
 */
class ProductCatalogSpacingDecoration(
    context: Context,
    private val displayMode: Int
) : RecyclerView.ItemDecoration() {

    /**
     * 2dp on each side when displayMode is 16, and 8dp for any other mode.
     */
    private val horizontalSpacing: Int =
        context.resources.dpToPx(if (displayMode == 16) 2 else 8)

    private val topSpacing: Int = context.resources.dpToPx(32)

    private val itemSpacing: Int = context.resources.dpToPx(8)

    //region RecyclerView.ItemDecoration
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, keep the offsets set by
        // super.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Any other adapter type also leaves the offsets from super unchanged.
        val adapter = parent.adapter as? ProductCatalogListAdapter ?: return

        var leftSpacing: Int
        var rightSpacing: Int
        val topSpacing: Int
        val bottomSpacing: Int
        val itemViewType = adapter.getItemViewType(position)
        when {
            // View types with any of the three lowest bits set
            (itemViewType and 7) != 0 -> {
                leftSpacing = horizontalSpacing
                rightSpacing = horizontalSpacing
                topSpacing = this.topSpacing
                bottomSpacing = 0
            }

            // Checked only after the bit test, so this applies just when the view type's three low
            // bits are clear.
            itemViewType == ITEM_VIEWTYPE_PROMOTION -> {
                val paddings = computeSpacing(position, displayMode)
                leftSpacing = paddings.first
                rightSpacing = paddings.second
                topSpacing = this.topSpacing
                bottomSpacing = 0
            }

            else -> {
                // A negative left offset equal to the parent's left padding pulls the item out to
                // the parent edge; the right side reuses that same value.
                leftSpacing = -parent.paddingLeft
                rightSpacing = leftSpacing
                bottomSpacing = 0
                topSpacing = 0
            }
        }

        // Rect.set through operator indexing, in the order left, top, right, bottom.
        outRect[leftSpacing, topSpacing, rightSpacing] = bottomSpacing
    }
    //endregion

    //region Helpers
    private fun computeSpacing(position: Int, displayMode: Int): Pair<Int, Int> =
        when (displayMode) {
            1 -> {
                Pair(itemSpacing, itemSpacing)
            }

            // The column index is the position modulo the column count; for example, displayMode 4
            // gives 3 columns, and position 5 lands in column 2.
            2, 4, 8 -> {
                val columns = getColumnCount(displayMode)
                when (position % columns) {
                    0 -> {
                        Pair(itemSpacing, itemSpacing)
                    }

                    columns -> {
                        Pair(itemSpacing, -itemSpacing)
                    }

                    else -> {
                        Pair(itemSpacing, itemSpacing)
                    }
                }
            }

            16 -> {
                Pair(itemSpacing, itemSpacing)
            }

            else -> {
                // Display modes not listed above get negative spacing on both sides.
                Pair(-itemSpacing, -itemSpacing)
            }
        }

    /**
     * Maps a display mode to its column count; any mode other than 1, 2, 4, 8 or 16 throws
     * IllegalStateException.
     */
    private fun getColumnCount(displayMode: Int): Int =
        when (displayMode) {
            1 -> 1
            2 -> 2
            4 -> 3
            8, 16 -> 4
            else -> throw IllegalStateException("Invalid display mode")
        }
    //endregion
}
