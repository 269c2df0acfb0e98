package com.dornero.kawaui.atom.dropdown

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A generic [RecyclerView] that can take a maximum number of items to display
 *
 * @see onMeasure
 */
class DropdownRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Defaults to Integer.MAX_VALUE so that, unless a limit is set, onMeasure always takes the
     * normal RecyclerView path.
     */
    var maxVisibleRows = Integer.MAX_VALUE

    /**
     * This is used in order to determine the height of the [DropdownRecyclerView].
     * When we have more items than the max visible rows, we don't want to calculate the full height of the [DropdownRecyclerView]
     * but only the maximum number of visible rows asked to display
     *
     * @param widthMeasureSpec The width measure spec of the view
     * @param heightMeasureSpec The height measure spec, only used when there are fewer items than [maxVisibleRows]
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount < maxVisibleRows) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Sums the laid-out heights of the first maxVisibleRows children, e.g. 3 rows of 48px
            // give 144px; rows not yet laid out count as 0.
            val height = (0 until maxVisibleRows).sumOf { index -> getChildAt(index).height }
            // The width spec is passed through as the measured width, so any mode bits it carries
            // are kept in that value.
            setMeasuredDimension(widthMeasureSpec, height)
        }
    }
}
