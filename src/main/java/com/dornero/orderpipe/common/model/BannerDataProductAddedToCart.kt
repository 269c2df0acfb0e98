package com.dornero.orderpipe.common.model

import com.dornero.orderpipe.abstraction.dto.LastCartItem

/**
 * Banner Model that holds cart related data
 *
 * @param product: Object that contains all expected product data
 * @param subtotal: Cart subtotal
 * @param totalSavings: Cart savings
 */
data class BannerDataProductAddedToCart(
    val product: LastCartItem?,

    val expirationCountDown: Long,
    val isFirstAddToCartOperation: Boolean,
    val cartTotalUnits: Int,
    val subtotal: Double,
    val totalSavings: Double?,
)
