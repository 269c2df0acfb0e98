/*
 * Wraps a return fee amount as a Float, which @Keep preserves through code shrinking.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase

import androidx.annotation.Keep

@Keep
data class ReturnFeeResponse(val returnFee: Float)
