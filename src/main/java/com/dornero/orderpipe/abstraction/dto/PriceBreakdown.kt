/*
 * Amounts of a priced order as doubles: subtotal and total, shipping fees and their discount,
 * product discount, saving and MSRP, plus the discounts applied and whether loyalty was applied.
 */
package com.dornero.orderpipe.abstraction.dto

interface PriceBreakdown {
    val isLoyaltyApplied: Boolean
    val subtotal: Double
    val totalAmount: Double
    val totalShippingFees: Double
    val totalShippingFeeDiscount: Double
    val subtotalShippingFees: Double
    val totalProductAmountDiscount: Double
    val totalSaving: Double
    val totalMsrp: Double
    val discounts: List<PriceDiscounts>
}
