/*
 * Lists the return methods available for a return, together with the label attribution mode that
 * applies.
 */
package com.dornero.features.returns.returnsrevamp.data.model

import androidx.annotation.Keep
import com.dornero.features.returns.returns.data.model.LabelAttributionMethodData

@Keep
data class ReturnPossibilitiesData(
    val attributionMode: LabelAttributionMethodData,
    val availableReturnMethods: List<ReturnMethodRootData>
)
