/*
 * A description and label pair that can go through a Parcel. The creator must read the two strings
 * in the same order that writeToParcel writes them.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Agreement(
    val description: String,
    val label: String
) : Parcelable {
    private class AgreementCreator : Parcelable.Creator<Agreement> {
        override fun createFromParcel(parcel: Parcel) =
            Agreement(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Agreement>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Agreement> = AgreementCreator()
    }
}
