package com.dornero.features.orders.detail.pastorders

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents an address to which the user asked to send an order
 *
 * @property fullName The recipient's full name
 * @property city Delivery city
 * @property zipcode Delivery zipcode
 * @property telephone Recipient's telephone number
 * @property streetName Delivery street name
 * @property streetNumber Delivery street number
 */
@Keep
data class Address(
  @SerializedName("FullName")
  val fullName: String?,
  @SerializedName("City")
  val city: String?,
  @SerializedName("Zipcode")
  val zipcode: String?,
  @SerializedName("Telephone")
  val telephone: String?,
  @SerializedName("StreetName")
  val streetName: String?,
  @SerializedName("StreetNumber")
  val streetNumber: String?
) : Parcelable {
  override fun describeContents() = 0

  /**
   * Fields are written in constructor order, and createFromParcel reads them back positionally, so
   * adding or reordering a property must change both sides together.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(fullName)
    out.writeString(city)
    out.writeString(zipcode)
    out.writeString(telephone)
    out.writeString(streetName)
    out.writeString(streetNumber)
  }

  /**
   * Six readString calls map one-to-one onto the six writeString calls; a null written as a string
   * comes back as null.
   */
  private class AddressParcelCreator : Parcelable.Creator<Address> {
    override fun createFromParcel(parcel: Parcel) = Address(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
    )
    override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Address> = AddressParcelCreator()
  }
}
