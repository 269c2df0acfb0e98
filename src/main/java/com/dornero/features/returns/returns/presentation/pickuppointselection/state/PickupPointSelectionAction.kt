/*
 * Sole input to pickup-point selection: ShowPickupPointSchedule names the pickup point whose
 * schedule should open.
 */
package com.dornero.features.returns.returns.presentation.pickuppointselection.state

import com.dornero.features.returns.returns.presentation.common.model.PickupPointListItem.PickupPointPresentation

sealed class PickupPointSelectionAction {
    data class ShowPickupPointSchedule(val pickupPointPresentation: PickupPointPresentation) : PickupPointSelectionAction()
}
