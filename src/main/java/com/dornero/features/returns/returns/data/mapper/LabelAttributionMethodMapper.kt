/*
 * Converts label attribution methods in both directions between the domain and data enums. Mapping
 * a value out and back returns the same constant.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.LabelAttributionMethodData
import com.dornero.features.returns.returns.domain.model.LabelAttributionMethod

class LabelAttributionMethodMapper {

    /**
     * LabelAttributionSettingsMapper uses this when building outgoing settings for the prepaid
     * label method.
     */
    fun toLabelAttributionMethodData(labelAttributionMethod: LabelAttributionMethod) =
        when (labelAttributionMethod) {
            LabelAttributionMethod.AUTOMATIC -> LabelAttributionMethodData.AUTOMATIC
            LabelAttributionMethod.MEMBER_CHOICE -> LabelAttributionMethodData.MEMBER_CHOICE
            LabelAttributionMethod.SRM_ARBITRATION -> LabelAttributionMethodData.SRM_ARBITRATION
        }

    /**
     * This is the inverse of toLabelAttributionMethodData. Keep both when blocks matched whenever
     * a constant is added to either enum.
     */
    fun toLabelAttributionMethod(labelAttributionMethodData: LabelAttributionMethodData) =
        when (labelAttributionMethodData) {
            LabelAttributionMethodData.AUTOMATIC -> LabelAttributionMethod.AUTOMATIC
            LabelAttributionMethodData.MEMBER_CHOICE -> LabelAttributionMethod.MEMBER_CHOICE
            LabelAttributionMethodData.SRM_ARBITRATION -> LabelAttributionMethod.SRM_ARBITRATION
        }
}
