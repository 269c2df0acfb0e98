/*
 * Turns schedule actions straight into states without loading anything: Refresh resets to Initial,
 * and LoadUI shows the pickup point it carries.
 */
package com.dornero.features.returns.returns.presentation.pickuppointschedule.viewmodel

import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.pickuppointschedule.state.PickupPointScheduleAction
import com.dornero.features.returns.returns.presentation.pickuppointschedule.state.PickupPointScheduleState

/**
 * The navigation type is Any and handleAction never calls setResult, so this screen only publishes
 * states.
 */
class PickupPointScheduleViewModel : BaseViewModel<PickupPointScheduleState, Any>() {

    fun handleAction(pickupPointScheduleAction: PickupPointScheduleAction) {
        when (pickupPointScheduleAction) {
            is PickupPointScheduleAction.Refresh -> {
                // Going back to Initial drops any pickup point shown earlier.
                setState(PickupPointScheduleState.Initial)
            }

            is PickupPointScheduleAction.LoadUI -> {
                setState(
                    PickupPointScheduleState.Success(
                        pickupPointScheduleAction.pickupPointPresentation
                    )
                )
            }

        }
    }
}
