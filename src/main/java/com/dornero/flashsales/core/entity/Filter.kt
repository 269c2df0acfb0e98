/*
 * A named filter grouping property lists under string keys; isExpanded defaults to false.
 */
package com.dornero.flashsales.core.entity

import androidx.annotation.Keep

@Keep
data class Filter(
    val name: String,
    val subFilters: Map<String, List<AdditionalProp>>,
    val id: String,
    val type: String,
    val isExpanded : Boolean = false
)
