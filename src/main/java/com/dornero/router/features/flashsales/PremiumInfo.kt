/*
 * Writes a nullable text, a nullable link and an int type to a Parcel, and reads them back, in
 * that order on both sides.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable

data class PremiumInfo(
    val text: String?,
    val link: String?,
    val type: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(text)
            writeString(link)
            // type is written last, so the creator must read it after both strings. readInt
            // returns whatever int sits at the current position, with no check on its range.
            writeInt(type)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PremiumInfo> = PremiumInfoCreator()
    }

    private class PremiumInfoCreator : Parcelable.Creator<PremiumInfo> {
        override fun createFromParcel(parcel: Parcel): PremiumInfo {
            return with(parcel) {
                PremiumInfo(
                    text = readString(),
                    link = readString(),
                    type = readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<PremiumInfo?> = arrayOfNulls(size)
    }
}
