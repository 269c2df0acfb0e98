/*
 * Converts the presentation return reason to the domain reason with the same constant name,
 * one-to-one, for the seven reasons. The exhaustive `when` means a new presentation reason will
 * not compile until it is mapped.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.ReturnDemandReason
import com.dornero.features.returns.returns.presentation.common.model.ReturnReason

class ReturnDemandReasonMapper {

    fun toDomain(returnDemandReasonPresentation: ReturnReason): ReturnDemandReason {
        return when (returnDemandReasonPresentation) {
            ReturnReason.PRODUCT_NOT_CONVENIENT -> ReturnDemandReason.PRODUCT_NOT_CONVENIENT
            // This is the reason `clearDemand` puts on every new demand.
            ReturnReason.NOT_RECEIVED_THE_ORDER_WAITED -> ReturnDemandReason.NOT_RECEIVED_THE_ORDER_WAITED
            ReturnReason.DIFFERENT_PRODUCT -> ReturnDemandReason.DIFFERENT_PRODUCT
            ReturnReason.DIFFERENCE_PARCELS_VS_DELIVERY_NOTE -> ReturnDemandReason.DIFFERENCE_PARCELS_VS_DELIVERY_NOTE
            ReturnReason.PRODUCT_FAILURE -> ReturnDemandReason.PRODUCT_FAILURE
            ReturnReason.LOGISTIC_RETURNS -> ReturnDemandReason.LOGISTIC_RETURNS
            ReturnReason.VBI_ROSE_DEAL -> ReturnDemandReason.VBI_ROSE_DEAL
        }
    }
}
