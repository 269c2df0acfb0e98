/*
 * Read-only view of a cart: its item groups and optional VBI group, money totals as doubles in
 * currencyCode, the expiration date and hash as strings, unit and campaign counts, and the loyalty
 * item and state.
 */
package com.dornero.orderpipe.abstraction.dto

interface Cart {
    val publicId: String
    val cartItems: List<CartItemGroup>?
    val vbiItems: VbiGroup?
    val cartNature: CartNature
    val cartMetadata: CartMetadata
    val campaignCount: Int
    val subtotal: Double
    val subtotalBase: Double
    val currencyCode: String
    val expirationDate: String
    val cartHash: String
    val loyaltyItem: LoyaltyCartProduct?
    val totalSavings: Double?
    val totalMSRP: Double?
    val totalShippingFees: Double
    val totalUnits: Int
    val deliveryAnomaly: DeliveryAnomaly?
    val loyaltyMetadata: LoyaltyMetadata
}
