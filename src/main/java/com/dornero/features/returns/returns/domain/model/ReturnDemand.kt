/*
 * Carries one return request for an order, with its products, reason and message.
 */
package com.dornero.features.returns.returns.domain.model

/**
 * Label settings and delivery mode may be null.
 */
data class ReturnDemand(
    val orderId: Long,
    val returnReturnProducts: List<ReturnProductInfo>,
    val reason: ReturnDemandReason,
    val labelAttributionSettings: LabelAttributionSettings?,
    val returnDeliveryMode: Int?,
    val message: String
)
