/*
 * Compact product summary, used in product details' other-products and cross-sell lists.
 */
package com.dornero.flashsales.productdetails.domain.entity

import androidx.annotation.Keep
import com.dornero.flashsales.core.entity.Pricing

@Keep
data class Product(
    val itemId: String,
    val mediaUrl: String,
    val title: String,
    val pricing: Pricing
)
