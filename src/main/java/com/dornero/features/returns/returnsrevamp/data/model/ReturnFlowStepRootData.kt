/*
 * Wraps one return flow step as the single field of a root object.
 */
package com.dornero.features.returns.returnsrevamp.data.model

import androidx.annotation.Keep

@Keep
data class ReturnFlowStepRootData(
    val flowStep: ReturnFlowStepData
)
