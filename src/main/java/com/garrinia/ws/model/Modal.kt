/*
 * Holds three optional strings for a modal. It writes them to a Parcel in title, link, backLabel
 * order.
 */
package com.garrinia.ws.model

import android.os.Parcel
import android.os.Parcelable

data class Modal(
    val title: String?,
    val link: String?,
    val backLabel: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(link)
        out.writeString(backLabel)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Modal> {
        /**
         * Reads the strings back in the order they were written, so null values round-trip
         * unchanged.
         */
        override fun createFromParcel(parcel: Parcel) = Modal(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<Modal?> = arrayOfNulls(size)
    }
}
