package com.dornero.cart.presentation.tracking.entity

/**
 * A changed cart row as tracked: its campaign code and whether its quantity went "more" or "less".
 */
data class CartItemEntity(
    val campaignCode: String,
    val quantityType: String
)
