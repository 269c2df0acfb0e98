/*
 * Parcelable product media entry, written and read in field order: thumb, url, type, zoomable.
 */
package com.garrinia.ws.model

import android.os.Parcel
import android.os.Parcelable

data class ProductMedia(
    val thumb: String?,
    val url: String,
    val type: Int,
    val zoomable: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thumb)
        out.writeString(url)
        out.writeInt(type)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as "not
        // 0".
        out.writeInt(if (zoomable) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProductMedia> {
        override fun createFromParcel(parcel: Parcel) = ProductMedia(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<ProductMedia?> = arrayOfNulls(size)
    }
}
