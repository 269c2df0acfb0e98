/*
 * Holds one product's ids, name, price and quantity, all non-null and required.
 */
package com.garrinia.vpcore.tracking.model

data class CartProductTrackingData(
    val productId: Int,
    val productFamilyId: Int,
    val name: String,
    val price: Double,
    val quantity: Int
)
