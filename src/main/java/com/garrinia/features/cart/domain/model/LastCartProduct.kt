/*
 * One product line in the last cart, with its quantity and prices, and its text fields may be
 * null.
 */
package com.garrinia.features.cart.domain.model

import androidx.annotation.Keep

@Keep
data class LastCartProduct(
    val productId: Int,
    val productFamilyId: Int,
    val quantity: Int,
    val price: Double,
    val retailPrice: Double,
    val designation: String?,
    val name: String?,
    val pictureUrl: String?
)
