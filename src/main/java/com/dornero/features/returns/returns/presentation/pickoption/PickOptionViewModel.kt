/*
 * Maps pick-option actions to outcomes. Dismiss and ChooseReturnType go out as Close and
 * OpenReturnType through setResult, while Confirm is applied through setState as the Finished view
 * state.
 */
package com.dornero.features.returns.returns.presentation.pickoption

import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.pickoption.state.PickOptionAction
import com.dornero.features.returns.returns.presentation.pickoption.state.PickOptionNavigation
import com.dornero.features.returns.returns.presentation.pickoption.state.PickOptionViewState

class PickOptionViewModel : BaseViewModel<PickOptionViewState, PickOptionNavigation>() {

    fun handleAction(action: PickOptionAction) {
        when (action) {
            is PickOptionAction.Dismiss -> setResult(PickOptionNavigation.Close)
            is PickOptionAction.ChooseReturnType -> setResult(PickOptionNavigation.OpenReturnType)
            is PickOptionAction.Confirm -> setState(PickOptionViewState.Finished)
        }
    }

}
