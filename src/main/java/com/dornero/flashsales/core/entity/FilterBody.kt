/*
 * Pairs a filter id with its chosen values, which are empty when none are given.
 */
package com.dornero.flashsales.core.entity

import androidx.annotation.Keep

@Keep
data class FilterBody(
    val id: String,
    val selectedValues: List<String> = emptyList()
)
