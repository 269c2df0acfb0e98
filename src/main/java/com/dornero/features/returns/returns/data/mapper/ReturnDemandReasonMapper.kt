/*
 * Converts the domain reason for a return demand into the data enum sent to the server, one
 * constant to the constant of the same name.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.ReturnDemandReasonData
import com.dornero.features.returns.returns.domain.model.ReturnDemandReason

class ReturnDemandReasonMapper {

    fun toReturnDemandReasonData(returnReasonDemand: ReturnDemandReason) =
        when (returnReasonDemand) {
            ReturnDemandReason.PRODUCT_NOT_CONVENIENT -> ReturnDemandReasonData.PRODUCT_NOT_CONVENIENT
            ReturnDemandReason.NOT_RECEIVED_THE_ORDER_WAITED -> ReturnDemandReasonData.NOT_RECEIVED_THE_ORDER_WAITED
            ReturnDemandReason.DIFFERENT_PRODUCT -> ReturnDemandReasonData.DIFFERENT_PRODUCT
            ReturnDemandReason.DIFFERENCE_PARCELS_VS_DELIVERY_NOTE -> ReturnDemandReasonData.DIFFERENCE_PARCELS_VS_DELIVERY_NOTE
            ReturnDemandReason.PRODUCT_FAILURE -> ReturnDemandReasonData.PRODUCT_FAILURE
            ReturnDemandReason.LOGISTIC_RETURNS -> ReturnDemandReasonData.LOGISTIC_RETURNS
            ReturnDemandReason.VBI_ROSE_DEAL -> ReturnDemandReasonData.VBI_ROSE_DEAL
        }
}
