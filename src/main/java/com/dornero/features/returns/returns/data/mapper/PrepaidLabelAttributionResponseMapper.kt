/*
 * Builds the domain response for a prepaid label attribution. Each of its three nullable fields
 * goes through its own injected mapper, and a fixed default is used when the field is absent.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.PrepaidLabelAttributionResponseData
import com.dornero.features.returns.returns.domain.model.ErrorLevel
import com.dornero.features.returns.returns.domain.model.LabelAttributionMethod
import com.dornero.features.returns.returns.domain.model.LabelType
import com.dornero.features.returns.returns.domain.model.PrepaidLabelAttributionResponse

internal class PrepaidLabelAttributionResponseMapper(
    private val labelTypeMapper: LabelTypeMapper,
    private val labelAttributionMethodMapper: LabelAttributionMethodMapper,
    private val errorLevelMapper: ErrorLevelMapper
) {
    /**
     * Each nested mapper runs only for a non-null value; absent fields become AUTOMATIC,
     * DEDUCE_FROM_REIMBOURSMENT and VP_AUTO respectively.
     */
    fun toDomain(prepaidLabelAttributionResponseData: PrepaidLabelAttributionResponseData) =
        PrepaidLabelAttributionResponse(
            attributionMode = prepaidLabelAttributionResponseData.attributionMode?.let {
                labelAttributionMethodMapper.toLabelAttributionMethod(it)
            } ?: LabelAttributionMethod.AUTOMATIC,
            labelType = prepaidLabelAttributionResponseData.labelType?.let { labelTypeMapper.toLabelType(it) }
                ?: LabelType.DEDUCE_FROM_REIMBOURSMENT,
            errorType = prepaidLabelAttributionResponseData.errorType?.let { errorLevelMapper.toErrorLevel(it) }
                ?: ErrorLevel.VP_AUTO
        )

}
