/*
 * Holds one billing address as nine required strings plus an optional fiscal code and company
 * name. It moves through a Parcel by writing every field in declaration order in writeToParcel and
 * reading them back in that same order in the Parcel constructor.
 */
package com.dornero.router.features.orderpipe.billingview

import android.os.Parcel
import android.os.Parcelable

data class BillingAddress(val addressId: String,
                          val countryCode: String,
                          val firstName: String,
                          val lastName: String,
                          val addressDetails: String,
                          val zipCode: String,
                          val city: String,
                          val phone: String,
                          val addressExtras: String,
                          val fiscalCode: String? = null,
                          val companyName: String? = null) : Parcelable {
  /**
   * Reads must follow the write order exactly, since Parcel strings carry no field names. The
   * first nine reads use !! and throw on a null, while the last two stay nullable so a missing
   * fiscal code or company name survives the round trip.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(addressId)
    parcel.writeString(countryCode)
    parcel.writeString(firstName)
    parcel.writeString(lastName)
    parcel.writeString(addressDetails)
    parcel.writeString(zipCode)
    parcel.writeString(city)
    parcel.writeString(phone)
    parcel.writeString(addressExtras)
    parcel.writeString(fiscalCode)
    parcel.writeString(companyName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<BillingAddress> {
      override fun createFromParcel(parcel: Parcel): BillingAddress {
        return BillingAddress(parcel)
      }

      override fun newArray(size: Int): Array<BillingAddress?> {
        return arrayOfNulls(size)
      }
    }
  }

}
