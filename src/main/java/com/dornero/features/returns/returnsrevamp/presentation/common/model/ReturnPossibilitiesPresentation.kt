/*
 * Bundles the list of available return methods with a ReturnMode value, which is held as the label
 * attribution method.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.model

import androidx.annotation.Keep
import com.dornero.features.returns.returns.presentation.common.model.ReturnMode

@Keep
data class ReturnPossibilitiesPresentation(
    val labelAttributionMethodPresentation: ReturnMode,
    val availableReturnMethods: List<ReturnMethodPresentation>
)
