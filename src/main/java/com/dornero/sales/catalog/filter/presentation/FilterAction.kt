/*
 * Navigation targets the filter screen emits: reset, or one filter's sub-filters.
 */
package com.dornero.sales.catalog.filter.presentation

sealed class FilterAction {

    object Reset: FilterAction()

    data class SubFilters(
            val filterId: String
    ) : FilterAction()

}
