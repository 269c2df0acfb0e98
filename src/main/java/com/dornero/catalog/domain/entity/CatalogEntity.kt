/*
 * Holds one catalog response: product items and their total, available filters and sort options,
 * mentions, inserts and the request id.
 */
package com.dornero.catalog.domain.entity

import androidx.annotation.Keep
import com.dornero.flashsales.core.entity.Filter
import com.dornero.flashsales.core.entity.Sort

@Keep
data class CatalogEntity(
    val total: Int,
    val filters: List<Filter>,
    val requestId: String,
    val mentions: List<String>,
    val sort: List<Sort>,
    val items: List<CatalogProduct>,
    val inserts: Inserts
)
