/*
 * Carries cart totals, product lists and campaign data as plain values for tracking, with a
 * default for every field.
 */
package com.dornero.cart.presentation.tracking.entity

/**
 * isEmpty defaults from totalUnits: totalUnits = 3 gives false, and omitting both gives true.
 */
data class CartItemsTrackingEntity(
    val totalUnits: Int = 0,
    val subtotalBase: Double = 0.0,
    val subtotal: Double = 0.0,
    val products: List<String> = emptyList(),
    val productIds: List<String> = emptyList(),
    val isEmpty: Boolean = totalUnits == 0,
    val isMultiSale: Boolean = false,
    val campaignCount: Int = 0,
    val publicId: String = "",
    val campaignCodes: List<String> = emptyList(),
    val expirationCountDown: Long = 0L,
    val productFamilyIds: List<Int> = emptyList(),
    val cartNature: String = ""
)
