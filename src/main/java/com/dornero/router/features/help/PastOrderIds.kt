/*
 * Holds pastOrderId and miraklPastOrderId, both nullable, and parcels them as two strings in that
 * order.
 */
package com.dornero.router.features.help

import android.os.Parcel
import android.os.Parcelable

data class PastOrderIds(
    val pastOrderId: String?,
    val miraklPastOrderId: String?
) : Parcelable {

    /**
     * Unlike the other parameters, this uses no requireNotNull, so a null written for either id
     * reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pastOrderId)
        parcel.writeString(miraklPastOrderId)
    }

    companion object CREATOR : Parcelable.Creator<PastOrderIds> {
        override fun createFromParcel(parcel: Parcel) = PastOrderIds(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PastOrderIds>(size)
    }
}
