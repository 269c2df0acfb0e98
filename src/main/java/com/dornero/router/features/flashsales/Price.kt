/*
 * A type code and a float value go through a Parcel as an int followed by a float.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable

data class Price (
        val type: Int,
        val value: Float
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(type)
            writeFloat(value)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = PriceCreator()
    }

    private class PriceCreator : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            return with(parcel) {
                // The arguments are positional: the int read first goes to type and the float to
                // value, matching the write order.
                Price(readInt(), readFloat())
            }
        }

        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }
}
