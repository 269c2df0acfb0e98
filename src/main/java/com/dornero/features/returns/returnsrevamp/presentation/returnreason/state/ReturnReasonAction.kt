/*
 * Lists the inputs that the reason view model handles. SetSelectionContext should come before
 * LoadReasons and ReasonSelected, because both read the product and reason it stores.
 */
package com.dornero.features.returns.returnsrevamp.presentation.returnreason.state

import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront

internal sealed class ReturnReasonAction {

    object LoadReasons : ReturnReasonAction()

    object Dismiss : ReturnReasonAction()

    class ReasonSelected(val returnReason: RevampReturnReasonTypeFront.RevampReturnReasonTypeFrontPresentation) : ReturnReasonAction()

    object Finish : ReturnReasonAction()

    /**
     * selectedReasonId is null when no reason is chosen in advance.
     */
    class SetSelectionContext(
        val productId: Long,
        val productIndex: Int,
        val selectedReasonId: Long?
    ) : ReturnReasonAction()
}
