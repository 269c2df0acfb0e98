/*
 * An integer type and a float value, parcelled as an int followed by a float.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeliveryPrice(
    val type: Int,
    val value: Float
) : Parcelable {
    private class DeliveryPriceCreator : Parcelable.Creator<DeliveryPrice> {
        override fun createFromParcel(parcel: Parcel) =
            DeliveryPrice(parcel.readInt(), parcel.readFloat())

        override fun newArray(size: Int) = arrayOfNulls<DeliveryPrice>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeFloat(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryPrice> = DeliveryPriceCreator()
    }
}
