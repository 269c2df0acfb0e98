/*
 * Carries the labels and amounts shown when a delivery fee is included in a total. It can be
 * deserialized by Gson and is passed as a Parcelable. writeToParcel and CREATOR must list the
 * seven fields in the same order, with matching string and float types.
 */
package com.garrinia.marketplace.productsheet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryFeeInclusion(
    @SerializedName("linkLabel")
    val buttonLabel: String?,
    val title: String?,
    val content: String?,
    val totalAmountLabel: String?,
    val totalAmount: Float,
    val deliveryFeeIncludedLabel: String?,
    val deliveryFeeIncludedAmount: Float
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(buttonLabel)
        out.writeString(title)
        out.writeString(content)
        out.writeString(totalAmountLabel)
        out.writeFloat(totalAmount)
        out.writeString(deliveryFeeIncludedLabel)
        out.writeFloat(deliveryFeeIncludedAmount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryFeeInclusion> {
            // Named arguments only pick the parameter for each value; the reads still run top to
            // bottom and must follow the write order.
            override fun createFromParcel(p: Parcel) = DeliveryFeeInclusion(
                buttonLabel = p.readString(),
                title = p.readString(),
                content = p.readString(),
                totalAmountLabel = p.readString(),
                totalAmount = p.readFloat(),
                deliveryFeeIncludedLabel = p.readString(),
                deliveryFeeIncludedAmount = p.readFloat()
            )

            override fun newArray(size: Int): Array<DeliveryFeeInclusion?> = arrayOfNulls(size)
        }
    }
}
