/*
 * Carries an optional delivery window and an optional delivery price through a Parcel.
 * writeToParcel writes the two date strings, then a 0/1 int flag, then the Price fields only when
 * the flag is 1. The private creator reads back in that same order, so both sides must change
 * together.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class DeliveryParameter(
    val beginDate: String?,
    val endDate: String?,
    val deliveryPrice: Price?
) : ParcelableParameter {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(beginDate)
            writeString(endDate)
            // The flag tells the reader whether Price fields follow, so a null price uses one int
            // and is never confused with the data after it.
            if (deliveryPrice != null) {
                writeInt(1)
                deliveryPrice.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * True only when both dates are non-null and non-empty; for example, beginDate "" with endDate
     * set gives false.
     */
    val hasDates: Boolean
        get() = !beginDate.isNullOrEmpty() && !endDate.isNullOrEmpty()

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryParameter> = DeliveryParameterCreator()
    }

    private class DeliveryParameterCreator : Parcelable.Creator<DeliveryParameter> {
        override fun createFromParcel(parcel: Parcel): DeliveryParameter {
            return with(parcel) {
                DeliveryParameter(
                    beginDate = readString(),
                    endDate = readString(),
                    deliveryPrice = if (readInt() == 0) {
                        null
                    } else {
                        // Price reads its int and float starting right after the flag, at the same
                        // position where writeToParcel wrote them.
                        Price.CREATOR.createFromParcel(this)
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<DeliveryParameter?> = arrayOfNulls(size)
    }
}
