/*
 * Holds one subcategory's id, name and image URL, and parcels them as an int followed by two
 * strings that are read back in the same order. The nullable strings need no flag because
 * writeString and readString carry null themselves.
 */
package com.garrinia.marketplace.home

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WsHomeSubcategory(
    val id: Int,
    val name: String?,
    val imageUrl: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WsHomeSubcategory> {
            // The arguments are positional, and since name and imageUrl are both strings, swapping
            // their reads would silently exchange them.
            override fun createFromParcel(source: Parcel) = WsHomeSubcategory(
                source.readInt(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<WsHomeSubcategory?>(size)
        }
    }
}
