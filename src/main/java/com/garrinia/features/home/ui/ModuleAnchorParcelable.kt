/*
 * Flattens one anchor into a Parcel and rebuilds it from one; the write order in writeToParcel and
 * the read order in CREATOR must stay identical.
 */
package com.garrinia.features.home.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * A class wrapper for [ModuleAnchor] that is [Parcelable].
 */
class ModuleAnchorParcelable(
    val anchorId: Long,
    val displayName: String,
    val enabled: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(anchorId)
        out.writeString(displayName)
        // enabled is written as 1 or 0, and any non-zero int reads back as true.
        out.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ModuleAnchorParcelable> {

            override fun createFromParcel(parcel: Parcel) =
                ModuleAnchorParcelable(parcel.readLong(), parcel.readString()!!, parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<ModuleAnchorParcelable?>(size)
        }
    }
}
