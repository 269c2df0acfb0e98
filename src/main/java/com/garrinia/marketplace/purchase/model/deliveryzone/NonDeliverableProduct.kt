/*
 * Describes one product that can't be delivered to the chosen zone, with its image, designation
 * and zone texts; it is written as list elements inside DeliveryZoneWarning's Parcel.
 */
package com.garrinia.marketplace.purchase.model.deliveryzone

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NonDeliverableProduct(
    var imageUrl: String?,
    var designation: String?,
    var deliveryZone: String?,
    var deliveryZonePrefix: String?
) : Parcelable {
    /**
     * Reads the four nullable strings back in the exact order writeToParcel writes them, so both
     * sides must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(designation)
        parcel.writeString(deliveryZone)
        parcel.writeString(deliveryZonePrefix)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NonDeliverableProduct> {
        override fun createFromParcel(parcel: Parcel): NonDeliverableProduct {
            return NonDeliverableProduct(parcel)
        }

        override fun newArray(size: Int): Array<NonDeliverableProduct?> {
            return arrayOfNulls(size)
        }
    }
}
