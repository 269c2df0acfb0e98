/*
 * Groups the label attribution mode, label type and error level of one response.
 */
package com.dornero.features.returns.returns.domain.model

data class PrepaidLabelAttributionResponse(
    val attributionMode: LabelAttributionMethod,
    val labelType: LabelType,
    val errorType: ErrorLevel
)
