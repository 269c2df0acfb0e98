/*
 * Lists the inputs the return-type selection screen can send. These are loading the available
 * methods, clicking a row, retry, dismiss, refresh and screen-load tracking, plus changes to the
 * delivery date, address or time slot.
 */
package com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model

import com.dornero.address.common.PostSalesAddress
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductInfoPresentation

sealed class ReturnTypeAction {
    data class LoadData(val availableReturnMethods: List<ReturnMethodPresentation>) : ReturnTypeAction()
    /**
     * Carries the clicked ReturnMethodOption row itself, not its position in the list.
     */
    data class OnItemClicked(val item: ReturnMethodOption) : ReturnTypeAction()

    object Retry : ReturnTypeAction()
    object Dismiss : ReturnTypeAction()
    object Refresh : ReturnTypeAction()
    data class TrackScreenLoaded(val revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>) : ReturnTypeAction()
    data class OnDeliveryDateChanged(val newDeliveryDate: String) : ReturnTypeAction()
    data class OnDeliveryAddressChanged(val newAddress: PostSalesAddress) : ReturnTypeAction()
    data class OnTimeSlotChanged(val newTimeSlotPresentation: TimeSlotPresentation) : ReturnTypeAction()
}
