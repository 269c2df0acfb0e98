/*
 * Mutable, parcelable address used for a delivery option. It can be built directly, from a pickup
 * point plus the buyer's contact details, or from a Parcel. Each field is written as a string in
 * declaration order and read back in that same order, so the writer and the Parcel constructor
 * must stay aligned.
 */
package com.garrinia.marketplace.purchase.deliverymode.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garrinia.ws.model.PickupPoint

@Keep
data class ShippingOptionAddress(var addressName: String,
                                 var firstName: String,
                                 var lastName: String,
                                 var company: String? = null,
                                 var address1: String,
                                 var address2: String? = null,
                                 var address3: String? = null,
                                 var zipCode: String,
                                 var city: String,
                                 var phone: String? = null,
                                 var carrierPickupPointId: String? = null,
                                 var floor: Int? = null,
                                 var digicode: String? = null) : Parcelable {

    /**
     * For a pickup point, the address name is its company name. When that is null, it is the
     * point's own first and last names joined by a space, e.g. "Ann Lee". The point's id is kept
     * as carrierPickupPointId, and floor and digicode stay null.
     */
    constructor(pickupPoint: PickupPoint, phoneNumber: String, firstName: String, lastName: String) : this(
            pickupPoint.companyName ?: "${pickupPoint.firstName} ${pickupPoint.lastName}",
            firstName,
            lastName,
            pickupPoint.companyName,
            pickupPoint.address1,
            pickupPoint.address2,
            pickupPoint.address3,
            pickupPoint.zipCode,
            pickupPoint.city,
            phoneNumber,
            pickupPoint.id,
            null,
            null)

    /**
     * Non-null fields fall back to an empty string when the parcel holds null. The floor is read
     * as text and becomes null when that text is empty or not a number.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readString()?.toIntOrNull(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(addressName)
        writeString(firstName)
        writeString(lastName)
        writeString(company)
        writeString(address1)
        writeString(address2)
        writeString(address3)
        writeString(zipCode)
        writeString(city)
        writeString(phone)
        writeString(carrierPickupPointId)
        // A null floor is written as an empty string, which the Parcel constructor turns back into
        // null.
        writeString(floor?.toString() ?: "")
        writeString(digicode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ShippingOptionAddress> {
        override fun createFromParcel(parcel: Parcel) = ShippingOptionAddress(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ShippingOptionAddress>(size)
    }
}
