package com.dornero.features.returns.returns.presentation.pickreturntype.state

/**
 * The screen's one state: its content for the order's operation, once the choice can be made.
 */
sealed class PickReturnTypeState {
    data class Content(val operationName: String) : PickReturnTypeState()
}
