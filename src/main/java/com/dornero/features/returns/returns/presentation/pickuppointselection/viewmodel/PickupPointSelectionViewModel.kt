/*
 * Forwards the chosen pickup point to the caller as a ReturnPlaceSchedule result and never sets a
 * state; PickupPointSelectionState fills BaseViewModel's navigation slot, and
 * PickupPointSelectionState2 is the state type.
 */
package com.dornero.features.returns.returns.presentation.pickuppointselection.viewmodel

import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.pickuppointselection.state.PickupPointSelectionAction
import com.dornero.features.returns.returns.presentation.pickuppointselection.state.PickupPointSelectionState
import com.dornero.features.returns.returns.presentation.pickuppointselection.state.PickupPointSelectionState2

class PickupPointSelectionViewModel : BaseViewModel<PickupPointSelectionState2, PickupPointSelectionState>() {

    /**
     * As an expression over a sealed class, this when must stay exhaustive, so a new action
     * subtype fails to compile until it is handled here.
     */
    fun handleAction(action: PickupPointSelectionAction) = when (action) {
        is PickupPointSelectionAction.ShowPickupPointSchedule -> setResult(
            PickupPointSelectionState.ReturnPlaceSchedule(
                action.pickupPointPresentation
            )
        )
    }
}
