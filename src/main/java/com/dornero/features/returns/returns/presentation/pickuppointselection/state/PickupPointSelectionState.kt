/*
 * Serves as the selection view model's result type; ReturnPlaceSchedule carries the pickup point
 * the user picked.
 */
package com.dornero.features.returns.returns.presentation.pickuppointselection.state

import com.dornero.features.returns.returns.presentation.common.model.PickupPointListItem.PickupPointPresentation

sealed class PickupPointSelectionState {
    data class ReturnPlaceSchedule(val selectedPickupPointPresentation: PickupPointPresentation) :
        PickupPointSelectionState()
}
