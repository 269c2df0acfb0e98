/*
 * Emitted by the return-reason view model through setResult when it handles GoBack.
 */
package com.dornero.features.returns.returns.presentation.returnreason.state

sealed class ReturnReasonEffect {
    internal object Close : ReturnReasonEffect()
}
