/*
 * Turns domain filters and their props into the flat item lists that the expandable filter UI
 * draws. mapFilters builds one ExpandableFilter per Filter, group by group: a Title, up to
 * MAX_MINI_FILTERS props inline, then either the remaining props or a single entry standing for
 * them. mapSubFilters serves the sub-filter screen and lists every prop of each group between a
 * Title and a Divider.
 */
package com.dornero.sales.catalog.filter.presentation

import com.dornero.flashsales.core.entity.AdditionalProp
import com.dornero.flashsales.core.entity.CheckState
import com.dornero.flashsales.core.entity.Filter
import com.dornero.flashsales.core.entity.toCheckState
import com.dornero.sales.catalog.filter.ui.expandable.entity.ExpandableFilter
import com.dornero.sales.catalog.filter.ui.expandable.entity.FilterItem

/**
 * Number of props per group shown inline before the rest collapse; also the cut between an
 * in-place entry and a link to all sub-filters.
 */
private const val MAX_MINI_FILTERS = 8

class FiltersMapper {

    // When any remaining prop is checked, all of them are shown directly
    private fun mapAdditionalProps(
        subFilters: List<AdditionalProp>,
        filterId: String,
        filterName: String) = when {
            subFilters.any { it.toCheckState() == CheckState.CHECKED } ->
                subFilters.map { it.mapProp() }
            else -> buildPropItems(subFilters, filterId, filterName)

        }

    private fun isChecked(checkState: CheckState) = checkState == CheckState.CHECKED

    private fun isEnabled(checkState: CheckState) = checkState != CheckState.DISABLED

    fun mapFilters(filters: List<Filter>) = filters.map { it.mapFilter() }

    private fun Filter.mapFilter() = ExpandableFilter(
            id = id,
            title = name,
            subFilters = mapGroupedFilters(subFilters, id, name),
            isExpanded = isExpanded
    )

    private fun AdditionalProp.mapProp() = FilterItem.Checkable(
            id = id,
            name = title,
            isChecked = isChecked(this.toCheckState()),
            isEnabled = isEnabled(this.toCheckState())
    )

    fun mapSubFilters(subFilters: Map<String, List<AdditionalProp>>) =
            subFilters.flatMap { (title, props) ->
                listOf(FilterItem.Title(title)) +
                        props.map { it.mapProp() } +
                        FilterItem.Divider()
            }

    private fun mapGroupedFilters(subFiltersMap: Map<String, List<AdditionalProp>>, filterId: String,
                          filterName: String) =
        subFiltersMap.flatMap { (title, subFilters) ->
            val (shortList, longList) = subFilters.splitAt(MAX_MINI_FILTERS)
            listOf(FilterItem.Title(title)) +
                    shortList.map { it.mapProp() } +
                    mapAdditionalProps(longList, filterId, filterName)
        }

    private fun buildPropItems(subFilters: List<AdditionalProp>, filterId: String,
                       filterName: String) =
        when {
            // With 9 to 16 props in the group, 1 to 8 remain here and become one InPlace entry
            // plus a Divider; with 17 or more, over 8 remain and only an AllSubFilters link is
            // added.
            subFilters.isNotEmpty() && subFilters.size <= MAX_MINI_FILTERS -> listOf(
                FilterItem.SubFilterItem.InPlace(
                    id = filterId,
                    subFilters = subFilters.map { it.mapProp() },
                    parentFilterName = filterName
                ),
                FilterItem.Divider()
            )
            subFilters.size > MAX_MINI_FILTERS -> listOf(
                FilterItem.SubFilterItem.AllSubFilters(
                    id = filterId,
                    parentFilterName = filterName
                ),
                FilterItem.Divider()
            )
            else -> emptyList()
        }
}
