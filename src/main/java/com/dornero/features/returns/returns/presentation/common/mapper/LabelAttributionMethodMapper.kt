/*
 * Translates between the presentation ReturnMode and the domain LabelAttributionMethod in both
 * directions, pairing constants of the same name.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.LabelAttributionMethod
import com.dornero.features.returns.returns.presentation.common.model.ReturnMode

class LabelAttributionMethodMapper {

    /**
     * The when is exhaustive with no else branch, so adding a constant to ReturnMode stops
     * compilation until it is mapped here.
     */
    fun toDomain(labelAttributionMethod: ReturnMode): LabelAttributionMethod =
        when (labelAttributionMethod) {
            ReturnMode.AUTOMATIC -> LabelAttributionMethod.AUTOMATIC
            ReturnMode.MEMBER_CHOICE -> LabelAttributionMethod.MEMBER_CHOICE
            ReturnMode.SRM_ARBITRATION -> LabelAttributionMethod.SRM_ARBITRATION
        }

    fun toPresentation(labelAttributionMethod: LabelAttributionMethod): ReturnMode =
        when (labelAttributionMethod) {
            LabelAttributionMethod.AUTOMATIC -> ReturnMode.AUTOMATIC
            LabelAttributionMethod.MEMBER_CHOICE -> ReturnMode.MEMBER_CHOICE
            LabelAttributionMethod.SRM_ARBITRATION -> ReturnMode.SRM_ARBITRATION
        }
}
