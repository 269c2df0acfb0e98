/*
 * One-shot result the view model emits, a request to navigate back.
 */
package com.dornero.features.returns.returnsrevamp.presentation.returnreason.state

internal sealed class ReturnReasonEffect {

    object NavigateBack : ReturnReasonEffect()
}
