/*
 * Describes one return request: an id, the products to return, a reason, and optional label
 * settings, delivery mode and message. Every field except id has a default, so callers may pass
 * only an id.
 */
package com.dornero.features.returns.returns.presentation.common.model

data class ReturnDemandPresentation(
        val id: Long,
        val returnProductInfoPresentation: List<ReturnProductInfoPresentation> = ArrayList(),
        val reason : ReturnReason = ReturnReason.DIFFERENCE_PARCELS_VS_DELIVERY_NOTE,
        val labelAttributionSettingsPresentation: LabelAttributionSettingsPresentation? = null,
        val returnDeliveryMode: Int? = null,
        val message : String? = null
)
