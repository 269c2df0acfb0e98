/*
 * Converts a prepaid label attribution response into presentation form. Each of its three fields
 * goes through its own injected enum mapper. It can then shrink that result into the label
 * settings that the demand manager stores.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.PrepaidLabelAttributionResponse
import com.dornero.features.returns.returns.presentation.common.model.LabelAttributionSettingsPresentation
import com.dornero.features.returns.returns.presentation.common.model.PrepaidLabelAttributionPresentation

class PrepaidLabelAttributionMapper(private val labelTypeMapper: LabelTypeMapper, private val labelAttributionMethodMapper: LabelAttributionMethodMapper, private val errorLevelMapper: ErrorLevelMapper) {

    /**
     * Each field is converted separately, so one mapper's result does not affect the others.
     */
    fun toPresentation(prepaidLabelAttributionResponse: PrepaidLabelAttributionResponse): PrepaidLabelAttributionPresentation {
        return PrepaidLabelAttributionPresentation(
            attributionMode = labelAttributionMethodMapper.toPresentation(prepaidLabelAttributionResponse.attributionMode),
            labelType = labelTypeMapper.toPresentation(prepaidLabelAttributionResponse.labelType),
            errorType = errorLevelMapper.toPresentation(prepaidLabelAttributionResponse.errorType)
        )
    }

    /**
     * Keeps only the attribution mode and label type. The error type is dropped, so the settings
     * stored on a demand never carry it.
     */
    fun toLabelAttributionSettings(
        prepaidLabelAttributionResponsePresentation: PrepaidLabelAttributionPresentation
    ): LabelAttributionSettingsPresentation {
        return LabelAttributionSettingsPresentation(
            prepaidLabelAttributionMethod = prepaidLabelAttributionResponsePresentation.attributionMode,
            prepaidLabelType = prepaidLabelAttributionResponsePresentation.labelType
        )
    }
}
