package com.dornero.orderpipe.common.model

import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct

/**
 * Banner Model that holds cart related data
 *
 * @param product: Object that contains all expected product data
 * @param subtotal: Cart subtotal
 * @param totalSavings: Cart savings
 */
data class BannerDataLoyaltyProductAddedToCart(
    val product: LoyaltyCartProduct,
    val expirationCountDown: Long,

    val subtotal: Double,
    val totalSavings: Double?,
)
