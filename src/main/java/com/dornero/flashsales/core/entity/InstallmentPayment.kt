/*
 * Holds a name and a value, both strings, and carries them through Android Parcels by hand.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InstallmentPayment(val name: String, val value: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstallmentPayment> {
            // Reads the name first and then the value, the same order writeToParcel uses; either
            // !! throws if that slot holds null.
            override fun createFromParcel(parcel: Parcel) = InstallmentPayment(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<InstallmentPayment>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
    }
}
