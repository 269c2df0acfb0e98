/*
 * Sums up another product: id, pricing, media url, title and an optional retail price.
 */
package com.dornero.flashsales.productdetails.presentation

import com.dornero.flashsales.core.entity.Pricing

data class OtherProduct(
    val id: String,
    val pricing: Pricing,
    val retailPrice: String?,
    val mediaUrl: String,
    val title: String
)
