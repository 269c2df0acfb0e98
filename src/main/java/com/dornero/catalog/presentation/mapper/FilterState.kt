/*
 * Filter status for the catalog: either nothing applied yet, or applied with the number of
 * selected filters and the resulting product count.
 */
package com.dornero.catalog.presentation.mapper

sealed class FilterState {

    object Initial : FilterState()
    data class Applied(val selectedFiltersCount: Int, val productsCount: Int) : FilterState()
}
