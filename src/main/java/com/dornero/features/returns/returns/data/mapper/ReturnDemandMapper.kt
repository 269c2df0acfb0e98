/*
 * Assembles the ReturnDemandData request body from a domain ReturnDemand. Label settings, each
 * returned product and the reason go to their mappers, while delivery mode, message and orderId
 * are copied unchanged.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.ReturnDemandData
import com.dornero.features.returns.returns.domain.model.ReturnDemand

internal class ReturnDemandMapper(
    private val returnProductInfoMapper: ReturnProductInfoMapper,
    private val returnDemandReasonMapper: ReturnDemandReasonMapper,
    private val returnReturnProductInfoMapper: ReturnProductInfoMapper,
    private val labelAttributionSettingsMapper: LabelAttributionSettingsMapper
) {

    fun toReturnDemandData(returnDemand: ReturnDemand): ReturnDemandData {
        // Label settings are optional, so a null labelAttributionSettings yields null.
        // returnReturnProducts are mapped in order, and an empty list gives an empty
        // returnProducts.
        return ReturnDemandData(
            returnDeliveryMode = returnDemand.returnDeliveryMode,
            labelAttributionSettingsData = returnDemand.labelAttributionSettings?.let { labelAttributionSettingsMapper.toLabelAttributionSettingsData(it) },
            returnProducts = returnDemand.returnReturnProducts.map { returnProductInfoMapper.toReturnProductInfoData(it) },
            message = returnDemand.message,
            orderId = returnDemand.orderId,
            reason = returnDemandReasonMapper.toReturnDemandReasonData(returnDemand.reason)
        )
    }
}
