/*
 * Groups a list of CartDetailTrackingData with two Double amounts, totalAmount and
 * cartAmountTaxFree.
 */
package com.garrinia.vpcore.tracking.model

data class CartTrackingData(
    val details: List<CartDetailTrackingData>,
    val totalAmount: Double,
    val cartAmountTaxFree: Double
)
