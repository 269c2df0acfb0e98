/*
 * Converts between the domain LabelType and the presentation ShippingCostOption in both
 * directions, pairing constants of the same name.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.LabelType
import com.dornero.features.returns.returns.presentation.common.model.ShippingCostOption

class LabelTypeMapper  {

    /**
     * The return type is inferred as ShippingCostOption from the exhaustive when, so a new
     * LabelType constant must be handled here to compile.
     */
    fun toPresentation(labelType: LabelType) = when(labelType) {
        LabelType.WITHOUT -> ShippingCostOption.WITHOUT
        LabelType.DEDUCE_FROM_REIMBOURSMENT -> ShippingCostOption.DEDUCE_FROM_REIMBOURSMENT
        LabelType.OFFERED_BY_VP -> ShippingCostOption.OFFERED_BY_VP
    }

    /**
     * Inverse of toPresentation, and exhaustive in the same way.
     */
    fun toDomain(labelTypePresentation: ShippingCostOption) = when(labelTypePresentation) {
        ShippingCostOption.WITHOUT -> LabelType.WITHOUT
        ShippingCostOption.DEDUCE_FROM_REIMBOURSMENT -> LabelType.DEDUCE_FROM_REIMBOURSMENT
        ShippingCostOption.OFFERED_BY_VP -> LabelType.OFFERED_BY_VP
    }
}
