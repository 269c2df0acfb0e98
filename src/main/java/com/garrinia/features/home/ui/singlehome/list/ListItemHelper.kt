package com.garrinia.features.home.ui.singlehome.list

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding

/**
 * Span and spacing of one row of the home's module grid (an [ExactOffsetGridLayoutManager]).
 */
internal object ListItemHelper {

    fun setFullSpan(view: View, fullSpan: Boolean) {
        (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = fullSpan
    }

    fun isFullSpan(view: View): Boolean =
        (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan ?: true

    fun getSpanIndex(view: View): Int =
        (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: 0

    fun applyItemSpacing(view: View, shouldHavePadding: Boolean) = view.applyPadding(isFullWidth = !shouldHavePadding)
}

/** A full-width row has no side padding; any other row has the list's item padding on both sides. */
internal fun View.applyPadding(isFullWidth: Boolean) =
    applyPadding(if (isFullWidth) 0 else HomeListItemPadding.getListItemPadding(context))

internal fun View.applyPadding(horizontalPadding: Int) =
    setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
