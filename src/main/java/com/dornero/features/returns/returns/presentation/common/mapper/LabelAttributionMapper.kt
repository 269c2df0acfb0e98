/*
 * Converts the presentation-layer label attribution settings into the domain model. The three
 * enum-like fields go to the injected status, method and type mappers, and the amounts and flags
 * are copied unchanged. Only the presentation-to-domain direction exists here.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.LabelAttributionSettings
import com.dornero.features.returns.returns.presentation.common.model.LabelAttributionSettingsPresentation

class LabelAttributionMapper(
    private val labelStatusMapper: LabelStatusMapper,
    private val labelAttributionMethodMapper: LabelAttributionMethodMapper,
    private val labelTypeMapper: LabelTypeMapper,
) {

    /**
     * The prepaid label status is nullable, so its mapper runs only when a value is present and
     * null passes straight through. The attribution method and label type are always mapped.
     */
    fun toDomain(labelAttribution: LabelAttributionSettingsPresentation): LabelAttributionSettings =
        LabelAttributionSettings(
            prepaidLabelStatus = labelAttribution.prepaidLabelStatus?.let { labelStatusMapper.toDomain(it) },
            prepaidLabelAttributionMethod = labelAttributionMethodMapper.toDomain(labelAttribution.prepaidLabelAttributionMethod),
            prepaidLabelType = labelTypeMapper.toDomain(labelAttribution.prepaidLabelType),
            prepaidLabelAmount = labelAttribution.prepaidLabelAmount,
            areDocumentsSendByPaperMail = labelAttribution.areDocumentsSendByPaperMail,
            isPrepaidLabelForcedForMemberError = labelAttribution.isPrepaidLabelForcedForMemberError,
            shippingCostAmount = labelAttribution.shippingCostAmount
        )
}
