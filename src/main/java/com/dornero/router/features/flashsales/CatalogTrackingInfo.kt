/*
 * Wraps a tracking event name in an inline value class that can still be passed as a Parcelable.
 * It is written as one string, and the private creator reads it back, with its !! throwing if that
 * string is null.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable

/**
 * Describes tracking attributes of a Catalog view.
 */
@JvmInline
value class CatalogTrackingInfo(val eventName: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogTrackingInfo> = CatalogTrackingInfoCreator()
    }

    private class CatalogTrackingInfoCreator : Parcelable.Creator<CatalogTrackingInfo> {

        override fun createFromParcel(parcel: Parcel) = CatalogTrackingInfo(parcel.readString()!!)

        override fun newArray(size: Int): Array<CatalogTrackingInfo?> = arrayOfNulls(size)
    }
}
