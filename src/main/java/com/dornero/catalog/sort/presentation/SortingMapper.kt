/*
 * Converts domain Sort entries into Sorting view entities, turning each integer id into its
 * SortOrder and copying the name and selection flag unchanged.
 */
package com.dornero.catalog.sort.presentation

import com.dornero.flashsales.core.entity.Sort
import com.dornero.flashsales.core.entity.SortOrder

class SortingMapper() {

    fun toSorting(sort: Sort): Sorting {
        return Sorting(
            sortType = toSortType(sort.id),
            name = sort.name,
            isSelected = sort.selected
        )
    }

    fun toSortingList(sortingList: List<Sort>): List<Sorting> {
        return sortingList.map { toSorting(it) }
    }

    /**
     * Matches the id against each SortOrder's value; any other id throws IllegalStateException,
     * and one such entry makes the whole toSortingList call fail.
     */
    private fun toSortType(sortType: Int): SortOrder {
        return when (sortType) {
            SortOrder.PERTINENCE.value -> SortOrder.PERTINENCE
            SortOrder.LOW_TO_HIGH_PRICE.value -> SortOrder.LOW_TO_HIGH_PRICE
            SortOrder.HIGH_TO_LOW_PRICE.value -> SortOrder.HIGH_TO_LOW_PRICE
            else -> throw IllegalStateException("Wrong sort type: $sortType")
        }
    }
}
