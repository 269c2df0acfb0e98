/*
 * Parcelable value with optional text and link plus an integer type. writeToParcel writes text,
 * then link, then type, and PremiumCreator reads them back by position in that order. Both
 * nullable strings round-trip null unchanged.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Premium(val text: String?, val link: String?, val type: Int) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Premium> = PremiumCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(text)
            writeString(link)
            writeInt(type)
        }
    }

    class PremiumCreator : Parcelable.Creator<Premium> {
        override fun newArray(size: Int): Array<out Premium?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): Premium {
            // The arguments are positional, so the read order must match the write order exactly.
            return Premium(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }
    }
}
