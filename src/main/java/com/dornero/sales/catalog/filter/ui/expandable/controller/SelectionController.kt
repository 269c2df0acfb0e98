/*
 * Reads and writes the checked state on the sub-filter items themselves. After a write it reports
 * the changed row's flat position, so only that adapter row is rebound.
 */
package com.dornero.sales.catalog.filter.ui.expandable.controller

import com.dornero.sales.catalog.filter.ui.expandable.entity.FilterItem

/** Checks and unchecks the sub-filter items of the flat list, kept on the items themselves. */
internal class SelectionController(
    private val flatController: FlatListController,
    private val onItemChanged: (position: Int) -> Unit
) {

    /**
     * A row whose index is out of range, or whose item is not Checkable, reads as unchecked.
     */
    fun isChecked(flat: FlatListController.FlatItem): Boolean =
        (flatController.getFilterFor(flat).subFilters.getOrNull(flat.index) as? FilterItem.Checkable)?.isChecked() ?: false

    fun setChecked(isChecked: Boolean, flat: FlatListController.FlatItem) {
        // Out-of-range or non-checkable rows are ignored, and no change is reported.
        val item = flatController.getFilterFor(flat).subFilters.getOrNull(flat.index) as? FilterItem.Checkable ?: return
        item.setChecked(isChecked)
        // The row's position is the header's position plus one plus the index: a header at 4 with
        // index 2 gives row 7.
        onItemChanged(flatController.getGroupPosition(flat.groupIndex) + 1 + flat.index)
    }
}
