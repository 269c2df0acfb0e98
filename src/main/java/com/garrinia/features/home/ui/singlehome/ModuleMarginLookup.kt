/*
 * Declares how a module list gets each margin side for an item position, given row index, span
 * count and last-item details. Implementers supply the four margins; the two position checks have
 * default bodies.
 */
package com.garrinia.features.home.ui.singlehome

import androidx.annotation.VisibleForTesting

interface ModuleMarginLookup {
    fun computeTopMargin(position: Int, spanCount: Int, rowIndex: Int = 0): Int

    fun computeLeftMargin(position: Int, rowIndex: Int = 0): Int

    fun computeRightMargin(position: Int, rowIndex: Int = 0, columnSpan: Int = 1): Int

    fun computeBottomMargin(position: Int, spanCount: Int, rowIndex: Int = 0, isLast: Boolean = false, totalRows: Int): Int

    @VisibleForTesting
    fun isFirstPosition(position: Int): Boolean {
        return position == 0
    }

    @VisibleForTesting
    fun isLastPosition(position: Int, count: Int): Boolean {
        // With a count of 0 this compares against -1, so no non-negative position matches.
        return position == count - 1
    }
}
