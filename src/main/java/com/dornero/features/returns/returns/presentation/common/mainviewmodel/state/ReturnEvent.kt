/*
 * A sealed set of return-flow events that mixes commands such as Reload and Confirm with status
 * markers such as Loading, Empty and Idle. Only ReturnReason and PickupPointSchedule carry data,
 * and they mirror MainEvent's NavigateReturnReason and NavigatePickupPointSchedule.
 */
package com.dornero.features.returns.returns.presentation.common.mainviewmodel.state

import com.dornero.features.returns.returns.presentation.common.model.PickupPointListItem.PickupPointPresentation

sealed class ReturnEvent {
    data class ReturnReason(val productId: Long, val newQuantity: Int) : ReturnEvent()
    object Reload : ReturnEvent()
    object Reset : ReturnEvent()
    object Close : ReturnEvent()
    object Retry : ReturnEvent()
    data class PickupPointSchedule(val pickupPointPresentation: PickupPointPresentation) : ReturnEvent()
    object Loading : ReturnEvent()
    object Empty : ReturnEvent()
    object Idle : ReturnEvent()
    object Start : ReturnEvent()
    object Confirm : ReturnEvent()
    object Skip : ReturnEvent()
}
