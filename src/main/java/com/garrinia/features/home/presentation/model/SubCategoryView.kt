package com.garrinia.features.home.presentation.model

/**
 * One sub-category capsule of a home, selected when the list is filtered on it.
 */
data class SubCategoryView(
    val id: Int,
    val name: String,
    val operationId: Long,
    val isSelected: Boolean = false
)
