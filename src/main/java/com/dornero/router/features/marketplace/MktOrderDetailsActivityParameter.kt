/*
 * Parameter for the marketplace order details activity, parcelled as a long orderId followed by
 * merchantName.
 */
package com.dornero.router.features.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class MktOrderDetailsActivityParameter(
    val orderId: Long,
    val merchantName: String
) : ParcelableParameter {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(orderId)
        out.writeString(merchantName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MktOrderDetailsActivityParameter> = object : Parcelable.Creator<MktOrderDetailsActivityParameter> {
            // Reads in the order written; merchantName is non-null, so the !! only throws if the
            // parcel holds null at this position.
            override fun createFromParcel(parcel: Parcel) = MktOrderDetailsActivityParameter(
                orderId = parcel.readLong(),
                merchantName = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<MktOrderDetailsActivityParameter?> = arrayOfNulls(size)
        }

    }

}
