package com.dornero.sales.catalog.filter.ui.expandable.controller

import com.dornero.sales.catalog.filter.ui.expandable.entity.ExpandableFilter
import com.dornero.sales.catalog.filter.ui.expandable.listener.ExpandCollapseListener

/** Opens and closes a filter's header, telling the listener where its items came or went. */
internal class ExpandStateController(
    private val flatController: FlatListController,
    private val listener: ExpandCollapseListener
) {

    fun isExpanded(filter: ExpandableFilter): Boolean = filter.isExpanded

    /** Toggles the filter whose header is at this flat position; true when it is now expanded. */
    fun toggleGroup(position: Int): Boolean {
        val flat = flatController.getItemAt(position)
        val filter = flatController.getFilterFor(flat)
        filter.isExpanded = !filter.isExpanded
        // the items start right below the header
        if (filter.isExpanded) {
            listener.onGroupExpanded(position + 1, filter.subFilters.size)
        } else {
            listener.onGroupCollapsed(position + 1, filter.subFilters.size)
        }
        return filter.isExpanded
    }
}
