/*
 * Toolbar title and up-indicator settings; the indicator shows unless told otherwise.
 */
package com.dornero.features.returns.returns.presentation.common.model

data class ToolbarState(
    val title: String,
    val showHomeAsUpIndicator: Boolean = true,
    val homeAsUpIndicator: Int
)
