/*
 * Parcelable holding display-ready price strings: a required price plus an optional retail price,
 * discount and currency symbol. The fields are written in declaration order, and PriceViewCreator
 * reads them back by position in the same order.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PriceView(
    val price: String,
    val retailPrice: String?,
    val discount: String?,
    val currencySymbol: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceView> = PriceViewCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(price)
            writeString(retailPrice)
            writeString(discount)
            writeString(currencySymbol)
        }
    }

    class PriceViewCreator : Parcelable.Creator<PriceView> {
        override fun newArray(size: Int): Array<out PriceView?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): PriceView {
            // price is asserted non-null on read. currencySymbol defaults to null in Kotlin but is
            // still written and read, so the parcel always holds four string slots.
            return PriceView(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
    }
}
