/*
 * Carries the five values the address list screen is opened with and moves them into and out of a
 * Parcel by hand. writeToParcel and the private creator go through the fields in the same fixed
 * order, so the two must change together. equals, hashCode and toString are written out by hand
 * over the same five fields.
 */
package com.dornero.router.features.address.list

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.address.AddressConfigurationType
import com.dornero.vpcore.route.link.ParcelableParameter

/**
 * @param pickUpPointAvailable whether a pick-up point is available
 */
class AddressListParameter(
    val configurationType: AddressConfigurationType,
    val pickUpPointAvailable: Boolean,
    val addressId: String,
    val deliverable: Boolean,
    val carrierIds: List<String>,
) : ParcelableParameter {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(configurationType.name)
        // Booleans travel as ints, and the reader treats any nonzero value as true, so 1 reads
        // back as true and 0 as false.
        out.writeInt(if (pickUpPointAvailable) 1 else 0)
        out.writeString(addressId)
        out.writeInt(if (deliverable) 1 else 0)
        out.writeStringList(carrierIds)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressListParameter> = AddressListParameterCreator()
    }

    private class AddressListParameterCreator : Parcelable.Creator<AddressListParameter> {

        override fun createFromParcel(parcel: Parcel): AddressListParameter {
            // Reads in write order. The enum is rebuilt from its name with valueOf, which throws
            // on a name the enum lacks. Each !! throws if a null string or list comes back.
            return AddressListParameter(
                AddressConfigurationType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<AddressListParameter?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressListParameter) return false

        if (configurationType != other.configurationType) return false
        if (pickUpPointAvailable != other.pickUpPointAvailable) return false
        if (addressId != other.addressId) return false
        if (deliverable != other.deliverable) return false
        if (carrierIds != other.carrierIds) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual multiplier of 31. Two parameters that differ only in
        // deliverable end with hash values 31 apart, with Int overflow wrapping.
        var result = configurationType.hashCode()
        result = 31 * result + (if (pickUpPointAvailable) 1 else 0)
        result = 31 * result + addressId.hashCode()
        result = 31 * result + (if (deliverable) 1 else 0)
        result = 31 * result + carrierIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressListActivityParameter(configurationType=$configurationType, isPickUpPointAvailable=$pickUpPointAvailable" +
                ", addressId=$addressId, isDeliverable=$deliverable, carrierIds=$carrierIds)"
    }

}
