/*
 * Payload for the Feedback Add To Cart event, where each field defaults to empty or zero so
 * mappers set only known values.
 */
package com.dornero.orderpipe.common.view.addtocartbanner.tracking.entity

data class AddToCartTrackingEntity(
    val publicId: String = "",
    val campaignCode: String = "",
    val unitAmountBase: Double = 0.0,
    val unitAmount: Double = 0.0,
    val itemName: String = "",
    val productId: String = "",
    val productFamilyId: Int = 0,
    val subtotal: Double = 0.0,
    val subtotalBase: Double = 0.0
)
