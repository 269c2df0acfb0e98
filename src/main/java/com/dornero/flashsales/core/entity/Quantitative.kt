/*
 * Holds a price, a retail price and a measure type for pricing per quantity, and writes them into
 * a Parcel in that fixed order. Pricing writes this object only after a presence flag of 1.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Quantitative(
    val price: Price,
    val retailPrice: RetailPrice,
    val measureType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        price.writeToParcel(dest, flags)
        retailPrice.writeToParcel(dest, flags)
        dest.writeString(measureType)
    }

    companion object CREATOR : Parcelable.Creator<Quantitative> {
        override fun createFromParcel(parcel: Parcel): Quantitative {
            // Reads must match writeToParcel: Price, then RetailPrice, then the measureType
            // string.
            return Quantitative(
                Price.CREATOR.createFromParcel(parcel),
                RetailPrice.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Quantitative?> {
            return arrayOfNulls(size)
        }
    }
}
