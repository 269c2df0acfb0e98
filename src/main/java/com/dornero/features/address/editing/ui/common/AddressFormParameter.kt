/*
 * Holds the editable fields of an address and implements both Address and Parcelable, with the
 * parceling written by hand. writeToParcel writes the fields in a fixed order, and the private
 * AddressCreator reads them back in that same order. CREATOR ties the two together.
 */
package com.dornero.features.address.editing.ui.common

import android.os.Parcel
import android.os.Parcelable
import com.dornero.address.abstraction.dto.Address

data class AddressFormParameter(
    override val id: String,
    override val memberId: String,
    override val firstName: String,
    override val lastName: String,
    override val companyName: String,
    override val addressDetails: String,
    override val addressExtras: String,
    override val addressAlias: String,
    override val digicode: String,
    override val zipCode: String,
    override val floor: Int,
    override val city: String,
    override val countryCode: String,
    override val latitude: String,
    override val longitude: String,
    override val phone: String,
    override val favourite: Boolean
) : Address, Parcelable {

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0
    }

    /**
     * This write order is a contract with createFromParcel. Adding or moving one field here
     * without the same change there shifts every later read, so floor, for example, would be read
     * from a string slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(memberId)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(companyName)
        out.writeString(addressDetails)
        out.writeString(addressExtras)
        out.writeString(addressAlias)
        out.writeString(digicode)
        out.writeString(zipCode)
        out.writeInt(floor)
        out.writeString(city)
        out.writeString(countryCode)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(phone)
        // The Boolean is stored as 1 or 0 and read back as true for any non-zero value.
        out.writeInt(if (favourite) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressFormParameter> = AddressCreator()
    }
}

private class AddressCreator : Parcelable.Creator<AddressFormParameter> {
    /**
     * Every String is read with !!, so a null where a required field was written throws a
     * NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): AddressFormParameter {
        return AddressFormParameter(
            id = parcel.readString()!!,
            memberId = parcel.readString()!!,
            firstName = parcel.readString()!!,
            lastName = parcel.readString()!!,
            companyName = parcel.readString()!!,
            addressDetails = parcel.readString()!!,
            addressExtras = parcel.readString()!!,
            addressAlias = parcel.readString()!!,
            digicode = parcel.readString()!!,
            zipCode = parcel.readString()!!,
            floor = parcel.readInt(),
            city = parcel.readString()!!,
            countryCode = parcel.readString()!!,
            latitude = parcel.readString()!!,
            longitude = parcel.readString()!!,
            phone = parcel.readString()!!,
            favourite = parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<AddressFormParameter?> {
        // Returns an array of nulls of the requested size for the framework to fill.
        return arrayOfNulls(size)
    }
}
