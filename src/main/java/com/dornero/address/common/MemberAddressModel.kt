/*
 * Holds one member address, which Gson can fill from the JSON keys named by SerializedName and
 * Android can pass between components as a Parcelable. A Parcel carries no field names, so
 * writeToParcel and the companion CREATOR must handle the same seventeen values in the same order
 * and with the same types. @Keep stops code shrinking from removing or renaming the class and its
 * members.
 */
package com.dornero.address.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.address.abstraction.dto.Address

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson starts
 * from these defaults and keeps them for keys absent from the JSON. digicode and floor have no
 * SerializedName, so Gson's field naming policy gives them their keys.
 */
@Keep
data class MemberAddressModel(
    @SerializedName("address_alias")
    override val addressAlias: String = "Alias",
    @SerializedName("id")
    override val id: String = "",
    @SerializedName("address_details")
    override val addressDetails: String = "",
    @SerializedName("address_extras")
    override val addressExtras: String = "",
    @SerializedName("city")
    override val city: String = "",
    @SerializedName("favourite")
    override val favourite: Boolean = false,
    @SerializedName("first_name")
    override val firstName: String = "",
    @SerializedName("last_name")
    override val lastName: String = "",
    @SerializedName("longitude")
    override val longitude: String = "",
    @SerializedName("latitude")
    override val latitude: String = "",
    @SerializedName("phone")
    override val phone: String = "",
    @SerializedName("zip_code")
    override val zipCode: String = "",
    @SerializedName("member_id")
    override val memberId: String = "",
    @SerializedName("company_name")
    override val companyName: String = "",
    override val digicode: String = "",
    override val floor: Int = 0,
    @SerializedName("country_code")
    override val countryCode: String = ""
) : Parcelable, Address {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressAlias)
        parcel.writeString(id)
        parcel.writeString(addressDetails)
        parcel.writeString(addressExtras)
        parcel.writeString(city)
        // The Boolean goes out as an Int, 1 for true and 0 for false; createFromParcel reads any
        // nonzero value back as true.
        parcel.writeInt(if (favourite) 1 else 0)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
        parcel.writeString(phone)
        parcel.writeString(zipCode)
        parcel.writeString(memberId)
        parcel.writeString(companyName)
        parcel.writeString(digicode)
        parcel.writeInt(floor)
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberAddressModel> {
        override fun createFromParcel(parcel: Parcel): MemberAddressModel {
            // Arguments are positional and must mirror writeToParcel. Each !! throws if a null
            // string was read, and two reordered String fields would swap values without any
            // error.
            return MemberAddressModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of size nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<MemberAddressModel?> {
            return arrayOfNulls(size)
        }
    }
}
