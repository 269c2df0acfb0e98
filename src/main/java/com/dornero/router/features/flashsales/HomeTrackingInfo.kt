/*
 * Two non-null tracking strings go into a Parcel in a fixed order, catalogItemName then
 * underUniverseProperty, and the private creator reads them back in the same order.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable

data class HomeTrackingInfo(
    val catalogItemName: String,
    val underUniverseProperty: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(catalogItemName)
            writeString(underUniverseProperty)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeTrackingInfo> = HomeTrackingInfoCreator()
    }

    private class HomeTrackingInfoCreator : Parcelable.Creator<HomeTrackingInfo> {
        override fun createFromParcel(parcel: Parcel): HomeTrackingInfo {
            return with(parcel) {
                // Both reads are asserted non-null, so a parcel holding null in either slot throws
                // NullPointerException here.
                HomeTrackingInfo(
                    catalogItemName = readString()!!,
                    underUniverseProperty = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<HomeTrackingInfo?> = arrayOfNulls(size)
    }
}
