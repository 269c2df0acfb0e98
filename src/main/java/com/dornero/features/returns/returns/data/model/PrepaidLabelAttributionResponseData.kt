/*
 * Holds the prepaid return label attribution setup: mode, label type, error level, and which
 * carriers can be chosen.
 */
package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep
import com.dornero.features.returns.returnsrevamp.data.model.RevampCarrierData

/**
 * Every field is nullable and defaults to null, so callers must handle each one being absent.
 */
@Keep
data class PrepaidLabelAttributionResponseData(
	val attributionMode: LabelAttributionMethodData? = null,
	val labelType: LabelTypeData? = null,
	val errorType: ErrorLevelData? = null,
    val hasLimitedCarrierChoice: Boolean? = null,
    val availableCarriers: List<RevampCarrierData>? = null
)
