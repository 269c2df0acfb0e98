/*
 * A parcelable enum of release modes. Each value is stored as its constant name, so renaming a
 * constant makes older parcels fail in valueOf. The static CREATOR field exposed through @JvmField
 * lets Android rebuild the value.
 */
package com.dornero.recovery.cart

import android.os.Parcel
import android.os.Parcelable

enum class ReleaseMode : Parcelable {
    HARD,
    SOFT;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    internal class ReleaseModeCreator : Parcelable.Creator<ReleaseMode> {
        override fun createFromParcel(parcel: Parcel): ReleaseMode {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReleaseMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReleaseMode> = ReleaseModeCreator()
    }
}
