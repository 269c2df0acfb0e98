/*
 * Carries the four nullable texts of a delivery-zone dialog and lets them travel between Android
 * components through a Parcel.
 */
package com.garrinia.marketplace.purchase.model.deliveryzone

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeliveryZoneDialogProps(
    var title: String?,
    var message: String?,
    var positiveButtonLabel: String?,
    var negativeButtonLabel: String?
) : Parcelable {

    /**
     * Reads the four strings in the same order writeToParcel writes them; reordering either side
     * swaps fields on restore.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(positiveButtonLabel)
        parcel.writeString(negativeButtonLabel)
    }

    override fun describeContents() = 0

    /**
     * Android finds the creator through the static field named CREATOR, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryZoneDialogProps> {
        override fun createFromParcel(parcel: Parcel) =
            DeliveryZoneDialogProps(parcel)

        override fun newArray(size: Int): Array<DeliveryZoneDialogProps?> {
            return arrayOfNulls(size)
        }
    }
}
