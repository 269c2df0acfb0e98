/*
 * Models the return methods offered to the user as a sealed hierarchy: home pickup with its chosen
 * date, address and optional time slot, a list of drop points, a single drop point, and two fixed
 * cases. The @Keep annotations keep these classes from being removed or renamed during code
 * shrinking.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.model

import androidx.annotation.Keep
import com.dornero.address.common.PostSalesAddress
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.TimeSlotPresentation

@Keep
sealed class ReturnMethodPresentation {

    @Keep
    data class HomePickup(
        val favouriteAddress: PostSalesAddress?,
        val homePickupAvailableDays: List<DeliveryDatePresentation>,
        val selectedDeliveryDate: DeliveryDatePresentation = homePickupAvailableDays.first(),
        val deliveryAddress: PostSalesAddress? = favouriteAddress,
        val returnFee: String?,
        val isTimeSlotRequired: Boolean,
        val timeSlotPresentation: TimeSlotPresentation? = TimeSlotUtilsKt.timeSlotFor(isTimeSlotRequired)
    ) : ReturnMethodPresentation() {

        val hasDeliveryAddress: Boolean
            get() = deliveryAddress != null

        val hasReturnFee: Boolean
            get() = !returnFee.isNullOrBlank()
    }

    @Keep
    data class DropPointList(val dropPoints: List<DropPoint>) : ReturnMethodPresentation()

    @Keep
    data class DropPoint(
        val deliveryMode: Int?,
        val carrierId: String?,
        val carrierName: String?,
        val returnFee: String?,
        val infoLink: String?
    ) : ReturnMethodPresentation() {

        val hasReturnFee: Boolean
            get() = !returnFee.isNullOrBlank()
    }

    @Keep
    object Arbitration : ReturnMethodPresentation()

    @Keep
    object NegativeRefund : ReturnMethodPresentation()
}
