/*
 * Holds one group's delivery fee, with an optional original amount and loyalty and free-shipping
 * flags.
 */
package com.dornero.orderpipe.common.model

data class ShippingFeeItem(
    val groupId: Int,
    val deliveryFeeAmount: Double,
    val deliveryFeeOriginalAmount: Double? = null,
    val isLoyaltyApplied: Boolean,
    val isFreeShipping: Boolean
)
