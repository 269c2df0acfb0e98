/*
 * Delivery subscription settings read from JSON, where the operation id arrives under the key
 * vpassOperationId, and passed between Android components as a Parcelable.
 */
package com.garrinia.model.deliverypass

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeliverySubscriptionInformation(
    var minAmount: Float = -1f,
    @SerializedName("vpassOperationId") var deliveryPassOperationId: Int = -1,
    var isActive: Boolean = false
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other would assign values to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readByte() == 1.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(minAmount)
        parcel.writeInt(deliveryPassOperationId)
        // The boolean is stored as one byte, 1 for true and 0 for false, which the constructor
        // compares against 1.
        parcel.writeByte(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeliverySubscriptionInformation> {
        override fun createFromParcel(parcel: Parcel): DeliverySubscriptionInformation =
            DeliverySubscriptionInformation(parcel)

        override fun newArray(size: Int): Array<DeliverySubscriptionInformation?> = arrayOfNulls(size)
    }
}
