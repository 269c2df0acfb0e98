/*
 * Parcelable that pairs a postfix string with a float value. It writes postfix first and then
 * value, and PriceCreator reads them back in that order.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Price(val postfix: String, val value: Float) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = PriceCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(postfix)
            writeFloat(value)
        }
    }

    class PriceCreator : Parcelable.Creator<Price> {
        override fun newArray(size: Int): Array<out Price?> = arrayOfNulls(size)

        /**
         * postfix is non-null in the type, so the read asserts it with !! and throws if the parcel
         * holds null in that slot.
         */
        override fun createFromParcel(parcel: Parcel): Price =
            Price(
                parcel.readString()!!,
                parcel.readFloat()
            )
    }
}
