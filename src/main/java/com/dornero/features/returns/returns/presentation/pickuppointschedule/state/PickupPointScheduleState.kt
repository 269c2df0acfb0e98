/*
 * Screen states for the pickup-point schedule: Initial holds no data, and Success holds the pickup
 * point being shown.
 */
package com.dornero.features.returns.returns.presentation.pickuppointschedule.state

import com.dornero.features.returns.returns.presentation.common.model.PickupPointListItem.PickupPointPresentation

sealed class PickupPointScheduleState {
    object Initial : PickupPointScheduleState()
    data class Success(val pickupPointPresentation: PickupPointPresentation) : PickupPointScheduleState()
}
