/*
 * Payload for the floating cart click event, where each field defaults to empty or zero when
 * unknown.
 */
package com.dornero.orderpipe.common.view.addtocartbanner.tracking.entity

data class GoToCartTrackingEntity(
    val publicId: String = "",
    val campaignCode: String = "",
    val subtotalBase: Double = 0.0,
    val subtotal: Double = 0.0,
    val itemName: String = "",
    val productId: String = "",
    val productFamilyId: Int = 0
)
