/*
 * Models the return methods offered as a sealed hierarchy: home pickup, a list of drop points,
 * arbitration and negative refund. SerializedName binds the JSON keys address, timeSlotRequired
 * and data to properties named differently here.
 */
package com.dornero.features.returns.returnsrevamp.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class ReturnMethodData {

    @Keep
    data class HomePickup(
        @SerializedName("address")
        val favouriteAddress: RevampAddressData?,
        val homePickupAvailableDays: List<Long>,
        @SerializedName("timeSlotRequired")
        val isTimeSlotRequired: Boolean,
        val returnFee: Float?
    ) : ReturnMethodData()

    /**
     * Not a ReturnMethodData subtype; each instance is one entry inside DropPointList.
     */
    @Keep
    data class DropPoint(
        val deliveryMode: Int?,
        val carrierId: String?,
        val carrierName: String?,
        val returnFee: Float?,
        val infoLink: String?
    )

    @Keep
    data class DropPointList(
        @SerializedName("data")
        val dropPoints: List<DropPoint>
    ) : ReturnMethodData()

    @Keep
    object Arbitration : ReturnMethodData()

    @Keep
    object NegativeRefund : ReturnMethodData()
}
