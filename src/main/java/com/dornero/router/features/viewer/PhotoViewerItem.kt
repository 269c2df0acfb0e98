/*
 * Carries one viewer photo (image URL, transition name and tag) as a Parcelable. It writes the
 * three strings in a fixed order, and the creator reads them back in that same order.
 */
package com.dornero.router.features.viewer

import android.os.Parcel
import android.os.Parcelable

data class PhotoViewerItem(val imageUrl: String, val transitionName: String, val tag: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(imageUrl)
        out.writeString(transitionName)
        out.writeString(tag)
    }

    companion object CREATOR : Parcelable.Creator<PhotoViewerItem> {
        override fun createFromParcel(parcel: Parcel): PhotoViewerItem {
            // The strings are read in the order writeToParcel wrote them; if a null string is read
            // back, the !! throws.
            return PhotoViewerItem(parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PhotoViewerItem?> {
            return arrayOfNulls(size)
        }
    }
}
