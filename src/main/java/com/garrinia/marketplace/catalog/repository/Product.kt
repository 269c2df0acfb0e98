/*
 * Product model filled positionally by CatalogMapper.mapProductFamily, so its parameter order must
 * match that call.
 */
package com.garrinia.marketplace.catalog.repository

data class Product(
    val id: String,
    val version: Int,
    val isExpressBuyAvailable: Boolean,
    val description: String?,
    val title: String,
    val merchantName: String?,
    val brandName: String?,
    val price: Float,
    val retailPrice: Float,
    val hasStock: Boolean,
    val pictures: List<String>,
    val showDiscountRate: Boolean,
    val hasDeee: Boolean,
    val hasPrivateCopy: Boolean,
    val hasEcoPart: Boolean,
    val trackingProductVariationId: String?
)
