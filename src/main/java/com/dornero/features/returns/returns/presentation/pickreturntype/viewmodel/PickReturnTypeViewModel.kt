/*
 * Maps each return-type choice to one outcome: the Refund action emits the Back navigation result,
 * Replacement emits Next, and Back emits no navigation but sets a Content state built from the
 * operation name given at construction.
 */
package com.dornero.features.returns.returns.presentation.pickreturntype.viewmodel

import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.pickreturntype.state.PickReturnTypeAction
import com.dornero.features.returns.returns.presentation.pickreturntype.state.PickReturnTypeNavigation
import com.dornero.features.returns.returns.presentation.pickreturntype.state.PickReturnTypeState

class PickReturnTypeViewModel(private val operationName: String) :
    BaseViewModel<PickReturnTypeState, PickReturnTypeNavigation>() {

    fun handleAction(action: PickReturnTypeAction) = when (action) {
        PickReturnTypeAction.Refund -> setResult(PickReturnTypeNavigation.Back)
        PickReturnTypeAction.Replacement -> setResult(PickReturnTypeNavigation.Next)
        PickReturnTypeAction.Back -> setState(PickReturnTypeState.Content(operationName))
    }
}
