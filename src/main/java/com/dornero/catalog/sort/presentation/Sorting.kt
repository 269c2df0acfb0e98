package com.dornero.catalog.sort.presentation

import com.dornero.flashsales.core.entity.SortOrder

/**
 * View entity of a sorting parameter.
 *
 * @param sortType is the type of the sorting parameter
 * @param name is the label for the sorting parameter
 * @param isSelected is to know if a sorting parameter is selected
 */
data class Sorting(
    val sortType: SortOrder,
    val name: String,
    val isSelected: Boolean
)
