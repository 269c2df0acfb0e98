/*
 * Holds an optional size guide title and URL as a Parcelable. writeToParcel writes title then url,
 * and CREATOR reads them back in that order.
 */
package com.garrinia.marketplace.productsheet.model

import android.os.Parcel
import android.os.Parcelable

data class SizeGuide2(
    val title: String?,
    val url: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
    }

    /**
     * Prints the label "SizeGuide", not the class name, so log output shows that label.
     */
    override fun toString(): String = "SizeGuide(title=$title, url=$url)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SizeGuide2> = object : Parcelable.Creator<SizeGuide2> {
            override fun createFromParcel(parcel: Parcel): SizeGuide2 {
                return SizeGuide2(
                    title = parcel.readString(),
                    url = parcel.readString()
                )
            }

            // Gives a null-filled array of the requested size for reading arrays of this type from
            // a Parcel.
            override fun newArray(size: Int): Array<SizeGuide2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
