/*
 * Holds optional begin and end dates and an optional delivery price, all parcelable. The nested
 * price is written into the same parcel, after an int that marks whether it is present.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeliveryInfo(
    val beginDate: String?,
    val endDate: String?,
    val deliveryPrice: DeliveryPrice?
) : Parcelable {
    private class DeliveryInfoCreator : Parcelable.Creator<DeliveryInfo> {
        override fun createFromParcel(parcel: Parcel) = DeliveryInfo(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else DeliveryPrice.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<DeliveryInfo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(beginDate)
        out.writeString(endDate)
        // For example, a null price writes only 0, while a price writes 1 followed by its int type
        // and float value.
        if (deliveryPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deliveryPrice.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInfo> = DeliveryInfoCreator()
    }
}
