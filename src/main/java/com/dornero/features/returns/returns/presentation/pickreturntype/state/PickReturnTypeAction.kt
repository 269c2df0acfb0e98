package com.dornero.features.returns.returns.presentation.pickreturntype.state

/**
 * The Refund2 name stands as it is; these actions cover the two return types plus going back.
 */
internal sealed class PickReturnTypeAction {
    object Refund2 : PickReturnTypeAction()
    object Replacement : PickReturnTypeAction()
    object Back : PickReturnTypeAction()
}
