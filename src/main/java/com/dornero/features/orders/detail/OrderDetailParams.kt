/*
 * Carries the fields that identify and describe one order between screens, as a Parcelable. It
 * writes its nine fields in a fixed order and reads them back in that same order. The defaults
 * mark a missing order: orderId is Constants.INVALID_ID, while operationId and orderStatus are -1.
 */
package com.dornero.features.orders.detail

import android.os.Parcel
import android.os.Parcelable
import com.garrinia.app.Constants

data class OrderDetailParams(
    val orderUrl: String = "",
    val orderId: Long = Constants.INVALID_ID,
    val canBeReturned: Boolean = false,
    val eligibleToRegain: Boolean = false,
    val operationName: String = "",
    val operationCode: String = "",
    val operationId: Int = -1,
    val orderStatus: Int = -1,
    val orderDate: String = ""
) : Parcelable {

    /**
     * This order must match createFromParcel field for field. Booleans are stored as the ints 1 or
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderUrl)
        parcel.writeLong(orderId)
        parcel.writeInt(if (canBeReturned) 1 else 0)
        parcel.writeInt(if (eligibleToRegain) 1 else 0)
        parcel.writeString(operationName)
        parcel.writeString(operationCode)
        parcel.writeInt(operationId)
        parcel.writeInt(orderStatus)
        parcel.writeString(orderDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailParams> {
        /**
         * Each readString()!! throws if the parcel holds a null string. Parcels written by
         * writeToParcel contain only the non-null String fields. Any non-zero int is read back as
         * true.
         */
        override fun createFromParcel(parcel: Parcel): OrderDetailParams {
            return OrderDetailParams(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!)
        }

        /**
         * Required by Parcelable.Creator. It returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<OrderDetailParams?> {
            return arrayOfNulls(size)
        }
    }
}
