/*
 * Holds a titled list of products that product details may carry.
 */
package com.dornero.flashsales.productdetails.domain.entity

import androidx.annotation.Keep

@Keep
data class CrossSell(
    val title: String,
    val items: List<Product>
)
