/*
 * Builds the domain return demand from the presentation demand the manager has gathered. Nested
 * parts go through their own mappers, and gaps are filled with defaults.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.ReturnDemand
import com.dornero.features.returns.returns.presentation.common.model.ReturnDemandPresentation

class ReturnDemandMapper(
    private val returnProductInfoMapper: ReturnProductInfoMapper,
    private val returnDemandReasonMapper: ReturnDemandReasonMapper,
    private val labelAttributionSettingsMapper: LabelAttributionMapper
) {

    fun toDomain(returnDemandPresentation: ReturnDemandPresentation): ReturnDemand {
        return ReturnDemand(
            orderId = returnDemandPresentation.id,
            returnReturnProducts = returnDemandPresentation.returnProductInfoPresentation.map {
                returnProductInfoMapper.toDomain(it)
            },
            reason = returnDemandReasonMapper.toDomain(returnDemandPresentation.reason),
            labelAttributionSettings = returnDemandPresentation.labelAttributionSettingsPresentation?.let { labelAttributionSettingsMapper.toDomain(it) },
            returnDeliveryMode = returnDemandPresentation.returnDeliveryMode,
            message = returnDemandPresentation.message ?: ""
        )
    }
}
