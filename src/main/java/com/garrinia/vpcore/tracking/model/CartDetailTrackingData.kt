package com.garrinia.vpcore.tracking.model

/**
 * The products of one operation's part of the cart.
 */
data class CartDetailTrackingData(
    val products: List<CartProductTrackingData>
)
