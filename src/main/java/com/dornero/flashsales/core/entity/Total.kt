/*
 * Holds a name and a value as strings and travels inside Android Parcels that its CREATOR and
 * writeToParcel fill and read.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Total(val name: String, val value: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Total> {
            // Reads name then value; a missing string fails at !!.
            override fun createFromParcel(parcel: Parcel) = Total(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Total>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
    }
}
