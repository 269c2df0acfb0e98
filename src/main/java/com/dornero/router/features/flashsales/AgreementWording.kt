/*
 * Holds a description and a label as a parcelable value. They are written as two strings in that
 * order and read back in the same order, and the creator's !! throws if either comes back null.
 * @Keep stops shrinking tools from removing or renaming the class.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AgreementWording(val description: String, val label: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementWording> = AgreementWordingCreator()
    }

    private class AgreementWordingCreator : Parcelable.Creator<AgreementWording> {

        override fun createFromParcel(parcel: Parcel): AgreementWording = AgreementWording(
            parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AgreementWording?> = arrayOfNulls(size)
    }
}
