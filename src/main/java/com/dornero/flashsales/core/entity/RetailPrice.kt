/*
 * Holds a retail price value with its postfix string, written into a Parcel as the string followed
 * by the float.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RetailPrice(val postfix: String, val value: Float) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postfix)
        dest.writeFloat(value)
    }

    companion object CREATOR : Parcelable.Creator<RetailPrice> {
        override fun createFromParcel(parcel: Parcel): RetailPrice {
            // Arguments are evaluated left to right, so the string is read before the float,
            // matching writeToParcel.
            return RetailPrice(parcel.readString()!!, parcel.readFloat())
        }

        override fun newArray(size: Int): Array<RetailPrice?> {
            return arrayOfNulls(size)
        }
    }
}
