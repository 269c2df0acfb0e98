package com.dornero.sales.catalog.filter.ui.expandable.controller

import com.dornero.sales.catalog.filter.ui.expandable.entity.ExpandableFilter
import com.dornero.sales.catalog.filter.ui.expandable.entity.FilterItem

/**
 * The filters as the adapter's flat list: each filter's header (viewType 2), followed, while the
 * filter is expanded, by its sub-filter items (viewType 1, index into the filter's subFilters).
 */
internal class FlatListController(
    filters: List<ExpandableFilter>,
    private val onRangeChanged: (positionStart: Int, itemCount: Int) -> Unit
) {

    /** One row of the flat list: a filter's header or one of its sub-filter items. */
    data class FlatItem(val groupIndex: Int, val index: Int, val viewType: Int)

    private var filters: MutableList<ExpandableFilter> = filters.toMutableList()

    fun setFilters(filters: List<ExpandableFilter>) {
        this.filters = filters.toMutableList()
    }

    fun getFilters(): List<ExpandableFilter> = filters

    fun count(): Int = filters.sumOf { 1 + if (it.isExpanded) it.subFilters.size else 0 }

    fun getItemAt(position: Int): FlatItem {
        var remaining = position
        filters.forEachIndexed { groupIndex, filter ->
            if (remaining == 0) {
                return FlatItem(groupIndex, -1, GROUP)
            }
            remaining--
            val children = if (filter.isExpanded) filter.subFilters.size else 0
            if (remaining < children) {
                return FlatItem(groupIndex, remaining, CHILD)
            }
            remaining -= children
        }
        throw IndexOutOfBoundsException("No item at $position")
    }

    fun getFilterFor(flat: FlatItem): ExpandableFilter = filters[flat.groupIndex]

    /** The flat position of a filter's header. */
    fun getGroupPosition(groupIndex: Int): Int =
        filters.take(groupIndex).sumOf { 1 + if (it.isExpanded) it.subFilters.size else 0 }

    /**
     * Puts the in-place block's items where the block stood, in its filter's sub-filters. The list
     * grows, so every row from the block to the end of the list is reported: the rows after the
     * block, other filters' included, moved down and are bound again at their new positions.
     */
    fun expandSubFilters(current: FlatItem, item: FilterItem.SubFilterItem.InPlace) {
        val filter = filters[current.groupIndex]
        val subFilters = filter.subFilters.toMutableList()
        subFilters.removeAt(current.index)
        subFilters.addAll(current.index, item.subFilters)
        filters[current.groupIndex] = filter.copy(subFilters = subFilters)
        val start = getGroupPosition(current.groupIndex) + 1 + current.index
        onRangeChanged(start, count() - start)
    }

    companion object {
        const val CHILD = 1
        const val GROUP = 2
    }
}
