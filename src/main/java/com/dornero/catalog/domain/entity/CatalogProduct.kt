/*
 * Describes one catalog product with its media, pricing and display mode; filters, brand and picto
 * may be null.
 */
package com.dornero.catalog.domain.entity

import androidx.annotation.Keep
import com.dornero.flashsales.core.entity.Picto
import com.dornero.flashsales.core.entity.Pricing

@Keep
data class CatalogProduct(
    val medias: List<Media>,
    val catalogId: String,
    val name: String,
    val description: String,
    val filters: List<String>?,
    val id: String,
    val brand: String?,
    val pricing: Pricing,
    val picto: Picto?,
    val displayMode: Int
)
