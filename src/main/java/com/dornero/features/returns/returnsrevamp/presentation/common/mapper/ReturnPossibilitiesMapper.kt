/*
 * Builds the presentation of an order's return options. It combines the label attribution method,
 * mapped by LabelAttributionMethodMapper, with each available return method, mapped by
 * ReturnMethodMapper.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returns.presentation.common.mapper.LabelAttributionMethodMapper
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnPossibilities
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnPossibilitiesPresentation

class ReturnPossibilitiesMapper(
    private val labelAttributionMethodMapper: LabelAttributionMethodMapper,
    private val returnMethodMapper: ReturnMethodMapper
) {
    fun toPresentation(returnPossibilities: ReturnPossibilities): ReturnPossibilitiesPresentation {
        return ReturnPossibilitiesPresentation(
            labelAttributionMethodPresentation = labelAttributionMethodMapper.toPresentation(
                returnPossibilities.attributionMode
            ),
            availableReturnMethods = returnPossibilities.availableReturnMethods.map {
                // Methods keep their domain order, and an empty list maps to an empty list.
                returnMethodMapper.toPresentation(it)
            }
        )
    }
}
