package com.dornero.features.returns.returnsrevamp.domain.model

import com.dornero.features.returns.returns.domain.model.LabelAttributionMethod

/**
 * How the label of a return is attributed and the ways the products can be sent back.
 */
data class ReturnPossibilities(
    val attributionMode: LabelAttributionMethod,
    val availableReturnMethods: List<ReturnMethod>
)
