/*
 * Builds the LabelAttributionSettingsData sent with a return demand from the domain
 * LabelAttributionSettings. The three enum-valued fields go to their own mappers, and the amounts
 * and flags are copied unchanged.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.LabelAttributionSettingsData
import com.dornero.features.returns.returns.domain.model.LabelAttributionSettings

/**
 * The three mappers are injected so each enum conversion lives in one place; this class only
 * assembles their results.
 */
internal class LabelAttributionSettingsMapper(
    private val labelStatusMapper: LabelStatusMapper,
    private val labelAttributionMethodMapper: LabelAttributionMethodMapper,
    private val labelTypeMapper: LabelTypeMapper
) {

    fun toLabelAttributionSettingsData(labelAttributionSettings: LabelAttributionSettings) =
        LabelAttributionSettingsData(
            prepaidLabelStatus = labelAttributionSettings.prepaidLabelStatus?.let { labelStatusMapper.toLabelStatusData(it) },
            prepaidLabelAttributionMethod = labelAttributionMethodMapper.toLabelAttributionMethodData(labelAttributionSettings.prepaidLabelAttributionMethod),
            prepaidLabelType = labelTypeMapper.toLabelTypeData(labelAttributionSettings.prepaidLabelType),
            prepaidLabelAmount = labelAttributionSettings.prepaidLabelAmount,
            areDocumentsSendByPaperMail = labelAttributionSettings.areDocumentsSendByPaperMail,
            isPrepaidLabelForcedForMemberError = labelAttributionSettings.isPrepaidLabelForcedForMemberError,
            shippingCostAmount = labelAttributionSettings.shippingCostAmount
        )
}
