/*
 * Inputs to the pickup-point schedule screen: LoadUI carries the pickup point to show, while
 * Refresh carries nothing.
 */
package com.dornero.features.returns.returns.presentation.pickuppointschedule.state

import com.dornero.features.returns.returns.presentation.common.model.PickupPointListItem.PickupPointPresentation

sealed class PickupPointScheduleAction {
    data class LoadUI(val pickupPointPresentation: PickupPointPresentation) : PickupPointScheduleAction()
    object Refresh : PickupPointScheduleAction()
}
