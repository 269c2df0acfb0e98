/*
 * Extends the web-service MemberAddress with an optional delivery-zone warning and keeps that
 * extra field through parceling. Writing runs the parent's writeToParcel first and then appends
 * the warning. Reading builds a temporary MemberAddress from the same parcel, which consumes the
 * parent's part, copies its fields into this object, and then reads the warning that follows.
 */
package com.garrinia.marketplace.purchase.model.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garrinia.marketplace.purchase.model.deliveryzone.DeliveryZoneWarning
import com.garrinia.ws.model.MemberAddress

@Keep
class MkpMemberAddress : MemberAddress {
    /**
     * Optional, and parceled last, after every field the parent writes.
     */
    var deliveryZoneWarning: DeliveryZoneWarning? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        // Reading through a separate MemberAddress consumes the parent's fields in the parent's
        // own order, which leaves the parcel positioned at the warning.
        val memberAddress = MemberAddress(parcel)
        mapFromMemberAddress(memberAddress)
        deliveryZoneWarning = parcel.readParcelable(DeliveryZoneWarning::class.java.classLoader)
    }

    /**
     * Copies each listed field from the temporary parent instance. A field that the parent parcels
     * but this list omits would be lost after unparceling.
     */
    private fun mapFromMemberAddress(other: MemberAddress) {
        memberId = other.memberId
        lastName = other.lastName
        firstName = other.firstName
        address1 = other.address1
        address2 = other.address2
        address3 = other.address3
        zipCode = other.zipCode
        city = other.city
        digicode = other.digicode
        floor = other.floor
        state = other.state
        countryId = other.countryId
        countryName = other.countryName
        companyName = other.companyName
        telephone = other.telephone
        email = other.email
        sequence = other.sequence
        addressName = other.addressName
        pickupPointId = other.pickupPointId
        isFavorite = other.isFavorite
        isRdvAvailable = other.isRdvAvailable
        canSelect = other.canSelect
        addressType = other.addressType
        pickupPointType = other.pickupPointType
        carrierName = other.carrierName
        carrierPickupPointId = other.carrierPickupPointId
        phone = other.phone
        company = other.company
    }

    /**
     * The super call must come first so that the layout matches the constructor, which reads the
     * parent part before the warning.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(deliveryZoneWarning, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MkpMemberAddress> {
            override fun createFromParcel(parcel: Parcel): MkpMemberAddress {
                return MkpMemberAddress(parcel)
            }

            override fun newArray(size: Int): Array<MkpMemberAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
