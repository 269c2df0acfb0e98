/*
 * Holds an address, zip code, country code and a list of string ids, and round-trips them through
 * a Parcel by writing and reading the four fields in the same order.
 */
package com.dornero.router.features.pickuppoint

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class PickUpPointActivityParameter(
    val address: String,
    val zipCode: String,
    val countryCode: String,
    val carriedIds: List<String>
) : ParcelableParameter {

    companion object CREATOR : Parcelable.Creator<PickUpPointActivityParameter> {
        /**
         * Reads in write order; createStringArrayList yields null only when a null list was
         * written, which the non-null carriedIds rules out, and the !! would then throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = PickUpPointActivityParameter(
            address = parcel.readString()!!,
            zipCode = parcel.readString()!!,
            countryCode = parcel.readString()!!,
            carriedIds = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PickUpPointActivityParameter?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(address)
            writeString(zipCode)
            writeString(countryCode)
            writeStringList(carriedIds)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
