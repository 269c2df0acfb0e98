/*
 * Response model for prepaid return-label attribution, holding the attribution mode, the label
 * type, any error level and the carriers that may be chosen.
 */
package com.dornero.features.returns.returnsrevamp.data.model

import androidx.annotation.Keep
import com.dornero.features.returns.returns.data.model.ErrorLevelData
import com.dornero.features.returns.returns.data.model.LabelAttributionMethodData
import com.dornero.features.returns.returns.data.model.LabelTypeData

/**
 * All properties default to null, so Kotlin generates a no-argument constructor, and keys missing
 * from the JSON stay null.
 */
@Keep
data class RevampPrepaidLabelAttributionResponseData(
    val attributionMode: LabelAttributionMethodData? = null,
    val labelType: LabelTypeData? = null,
    val errorType: ErrorLevelData? = null,
    val hasLimitedCarrierChoice: Boolean? = null,
    val availableCarriers: List<RevampCarrierData>? = null,
)
