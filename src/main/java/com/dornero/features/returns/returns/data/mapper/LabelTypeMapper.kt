/*
 * Translates label types one-to-one between the domain enum and the data-layer enum, in both
 * directions.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.LabelTypeData
import com.dornero.features.returns.returns.domain.model.LabelType

class LabelTypeMapper {

    /**
     * Both whens are expression bodies, so they must be exhaustive; adding a constant to either
     * enum stops compilation until a branch is added here.
     */
    fun toLabelTypeData(labelType: LabelType) = when (labelType) {
        LabelType.WITHOUT -> LabelTypeData.WITHOUT
        LabelType.DEDUCE_FROM_REIMBOURSMENT -> LabelTypeData.DEDUCE_FROM_REIMBOURSMENT
        LabelType.OFFERED_BY_VP -> LabelTypeData.OFFERED_BY_VP
    }

    fun toLabelType(labelTypeData: LabelTypeData) = when (labelTypeData) {
        LabelTypeData.WITHOUT -> LabelType.WITHOUT
        LabelTypeData.DEDUCE_FROM_REIMBOURSMENT -> LabelType.DEDUCE_FROM_REIMBOURSMENT
        LabelTypeData.OFFERED_BY_VP -> LabelType.OFFERED_BY_VP
    }
}
