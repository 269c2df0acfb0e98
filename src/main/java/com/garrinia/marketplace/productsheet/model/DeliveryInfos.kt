/*
 * Holds a product's delivery details: delay texts, the fee, info texts, free-delivery thresholds
 * with and without VAT, and an optional fee-inclusion block. It is Parcelable, writing fields in
 * declaration order and nesting DeliveryFeeInclusion's own parcel format inline.
 */
package com.garrinia.marketplace.productsheet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeliveryInfos(
    val deliveryDelays: List<String>,
    val deliveryFee: Float,
    val deliveryFeeInfo: String?,
    val deliveryInfo: String?,
    val deliveryFreeAboveAmountWithVat: Float,
    val deliveryFreeAboveAmountWithoutVat: Float,
    val deliveryFeeIncluded: DeliveryFeeInclusion?
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(deliveryDelays)
        out.writeFloat(deliveryFee)
        out.writeString(deliveryFeeInfo)
        out.writeString(deliveryInfo)
        out.writeFloat(deliveryFreeAboveAmountWithVat)
        out.writeFloat(deliveryFreeAboveAmountWithoutVat)
        // A marker int comes before the nullable nested object. 0 means null and nothing follows;
        // 1 means its seven fields follow. createFromParcel reads this marker to decide.
        if (deliveryFeeIncluded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deliveryFeeIncluded.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryInfos> {
            override fun createFromParcel(p: Parcel) = DeliveryInfos(
                deliveryDelays = p.createStringArrayList(),
                deliveryFee = p.readFloat(),
                deliveryFeeInfo = p.readString(),
                deliveryInfo = p.readString(),
                deliveryFreeAboveAmountWithVat = p.readFloat(),
                deliveryFreeAboveAmountWithoutVat = p.readFloat(),
                deliveryFeeIncluded = if (p.readInt() == 0) null else DeliveryFeeInclusion.CREATOR.createFromParcel(p)
            )

            override fun newArray(size: Int): Array<DeliveryInfos?> = arrayOfNulls(size)
        }
    }
}
