/*
 * Groups prepaid return label settings; only the attribution method and label type are required,
 * and every other field defaults to null.
 */
package com.dornero.features.returns.returns.presentation.common.model

data class LabelAttributionSettingsPresentation(
    val prepaidLabelStatus: ReturnProcessStatus? = null,
    val prepaidLabelAttributionMethod: ReturnMode,
    val prepaidLabelType: ShippingCostOption,
    val prepaidLabelAmount: Double? = null,
    val areDocumentsSendByPaperMail: Boolean? = null,
    val isPrepaidLabelForcedForMemberError: Boolean? = null,
    val shippingCostAmount: Double? = null
)
