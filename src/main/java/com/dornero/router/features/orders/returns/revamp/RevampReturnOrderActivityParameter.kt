/*
 * Carries an order id and two strings for the return-order screen, and flattens them into a Parcel
 * in a fixed order: the long, then opName, then opCode.
 */
package com.dornero.router.features.orders.returns.revamp

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class RevampReturnOrderActivityParameter(
    val orderId: Long,
    val opName: String,
    val opCode: String
) : ParcelableParameter {

    companion object CREATOR : Parcelable.Creator<RevampReturnOrderActivityParameter> {
        /**
         * Reads in the same order that writeToParcel writes; a null string in the parcel makes the
         * !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = RevampReturnOrderActivityParameter(
            orderId = parcel.readLong(),
            opName = parcel.readString()!!,
            opCode = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<RevampReturnOrderActivityParameter>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(orderId)
            writeString(opName)
            writeString(opCode)
        }
    }

    override fun describeContents() = 0
}
