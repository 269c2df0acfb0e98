/*
 * Holds the delivery price texts for a product and lets them pass between Android components as a
 * Parcelable. writeToParcel writes the five fields in declaration order and CREATOR reads them
 * back in that same order, so both sides must change together. The free-delivery flag travels as
 * an int, 1 for true and 0 for false.
 */
package com.garrinia.marketplace.productsheet.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryTextDetails(
    val priceStr: String,
    val priceCondition: String,
    val priceComplementaryInfo: String,
    val isDeliveryFreeAboveAmountWithVat: Boolean,
    val deliveryFreeAboveAmountWithVatStr: String
) : Parcelable {

    /**
     * True only when all three price strings are empty; the free-delivery flag and its amount text
     * are not checked.
     */
    fun isPriceTextEmpty() = priceStr.isEmpty() && priceCondition.isEmpty() && priceComplementaryInfo.isEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(priceStr)
        out.writeString(priceCondition)
        out.writeString(priceComplementaryInfo)
        out.writeInt(if (isDeliveryFreeAboveAmountWithVat) 1 else 0)
        out.writeString(deliveryFreeAboveAmountWithVatStr)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryTextDetails> = object : Parcelable.Creator<DeliveryTextDetails> {
            override fun createFromParcel(parcel: Parcel) = DeliveryTextDetails(
                priceStr = parcel.readString(),
                priceCondition = parcel.readString(),
                priceComplementaryInfo = parcel.readString(),
                isDeliveryFreeAboveAmountWithVat = parcel.readInt() != 0,
                deliveryFreeAboveAmountWithVatStr = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<DeliveryTextDetails?>(size)
        }
    }
}
