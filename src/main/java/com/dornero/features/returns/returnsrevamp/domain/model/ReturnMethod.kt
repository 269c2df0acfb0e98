package com.dornero.features.returns.returnsrevamp.domain.model

import java.util.Date

/**
 * A way of sending a return back.
 */
sealed class ReturnMethod {

    data class HomePickup(
        val favouriteAddress: RevampAddress?,
        val availableDates: List<Date>,
        val selectedDate: Date?,
        val timeSlot: TimeSlot?,
        val isTimeSlotRequired: Boolean,
        val fee: Float?
    ) : ReturnMethod()

    data class DropPointList(val dropPoints: List<DropPoint>) : ReturnMethod()

    object NoPickupMethod : ReturnMethod()

    object NoDropPointMethod : ReturnMethod()

    /**
     * A carrier's drop point, one entry of a DropPointList.
     */
    data class DropPoint(
        val deliveryMode: Int?,
        val carrierId: String?,
        val carrierName: String?,
        val returnFee: Float?,
        val infoLink: String?
    )
}
