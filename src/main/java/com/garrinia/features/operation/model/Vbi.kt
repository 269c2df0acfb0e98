/*
 * Holds a mutable call-to-action label and a flag for hiding quantity selection, and rebuilds them
 * through the secondary Parcel constructor that VbiCreator calls.
 */
package com.garrinia.features.operation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.core.os.ParcelCompat

@Keep
data class Vbi
constructor(var callToAction: String?, var isQuantitySelectionHidden: Boolean) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callToAction)
        // The string-then-boolean order must match the Parcel constructor, which reads the boolean
        // back with ParcelCompat.readBoolean.
        ParcelCompat.writeBoolean(parcel, isQuantitySelectionHidden)
    }

    constructor(parcel: Parcel) : this(parcel.readString(), ParcelCompat.readBoolean(parcel))

    companion object {

        @JvmField
        val CREATOR: VbiCreator = VbiCreator()
    }

    class VbiCreator : Parcelable.Creator<Vbi> {
        override fun createFromParcel(parcel: Parcel) = Vbi(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Vbi>(size)
    }
}
