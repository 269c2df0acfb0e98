/*
 * Inputs the return-reason screen sends to ReturnReasonViewModel.onAction, which turns each into a
 * state change, a stored selection or a close effect.
 */
package com.dornero.features.returns.returns.presentation.returnreason.state

sealed class ReturnReasonAction {
    internal object LoadReasons : ReturnReasonAction()
    internal object SaveReason : ReturnReasonAction()
    internal data class ReasonChecked(val index: Int) : ReturnReasonAction()
    internal class ProductSelected(val productId: Long, val index: Int) : ReturnReasonAction()
    internal object GoBack : ReturnReasonAction()
}
