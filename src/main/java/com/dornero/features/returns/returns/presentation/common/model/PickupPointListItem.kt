/*
 * Models the rows of a pickup point list: a Header row carrying an address, and one row per pickup
 * point. Header compares and hashes by its address alone, so two headers with equal addresses
 * count as the same item. Pickup point rows are Parcelable. writeToParcel writes every field in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Each opening-hours entry is nested using that type's own parcel format, so any field
 * added or moved must change the writer and the reader together.
 */
package com.dornero.features.returns.returns.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

sealed class PickupPointListItem {
  class Header(val address: AddressPresentation) : PickupPointListItem() {
    /**
     * Two items are equal only when the other is a Header whose address is equal; hashCode uses
     * the same address, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Header) return false

      if (address != other.address) return false

      return true
    }

    override fun hashCode(): Int {
      return address.hashCode()
    }

    override fun toString(): String {
      return "Header(address=$address)"
    }
  }

  /**
   * Being a data class, equality and hashCode cover every constructor property, including the
   * mutable checked flag, so toggling checked on an existing instance changes its equals and
   * hashCode results.
   */
  data class PickupPointPresentation(
    val id: String,
    val pointOfInterestId: Long,
    val distance: String,
    val inseeCode: String,
    val companyName: String,
    val deliveryCarrierPresentation: ReturnCarrier?,
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String,
    val address3: String,
    val zipCode: String,
    val city: String,
    val digicode: String,
    val floor: String,
    val state: String,
    val countryId: Long,
    val countryName: String,
    val phoneNumber: String,
    val latitude: Double,
    val longitude: Double,
    val telephone: String,
    val pickUpHoursLabel: String,
    val email: String,
    val schedules: List<PickupPointOpenHoursPresentation>,
    val deliveryMode: Int,
    val pickupPointIcon: Int,
    var checked: Boolean = false,
    val zipCity: String,
    val distanceFormatted: String
  ) : PickupPointListItem(), Parcelable {
    /**
     * Reads each slot in exactly the order writeToParcel wrote it. The non-null assertions fail if
     * a string slot holds null, and any shift in order would feed values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readLong(),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      if (parcel.readInt() != 0) ReturnCarrier.valueOf(parcel.readString()!!) else null,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readLong(),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readDouble(),
      parcel.readDouble(),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      mutableListOf<PickupPointOpenHoursPresentation>().apply {
        // The count is read once when the range is built, and then that many nested entries are
        // decoded in turn; for example, a written 2 yields a list of two schedules.
        for (i in 0 until parcel.readInt()) {
          add(PickupPointOpenHoursPresentation.CREATOR.createFromParcel(parcel))
        }
      },
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt() != 0,
      parcel.readString()!!,
      parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeLong(pointOfInterestId)
      parcel.writeString(distance)
      parcel.writeString(inseeCode)
      parcel.writeString(companyName)
      // A 0/1 presence flag comes before the carrier so the reader knows whether a name follows. A
      // null carrier writes only 0, while a set carrier writes 1 and then its name, which the
      // reader turns back into the carrier with valueOf.
      parcel.writeInt(if(deliveryCarrierPresentation == null) 0 else 1)
      deliveryCarrierPresentation?.let {
        parcel.writeString(it.name)
      }
      parcel.writeString(firstName)
      parcel.writeString(lastName)
      parcel.writeString(address1)
      parcel.writeString(address2)
      parcel.writeString(address3)
      parcel.writeString(zipCode)
      parcel.writeString(city)
      parcel.writeString(digicode)
      parcel.writeString(floor)
      parcel.writeString(state)
      parcel.writeLong(countryId)
      parcel.writeString(countryName)
      parcel.writeString(phoneNumber)
      parcel.writeDouble(latitude)
      parcel.writeDouble(longitude)
      parcel.writeString(telephone)
      parcel.writeString(pickUpHoursLabel)
      parcel.writeString(email)
      // The size goes first so the reader's loop knows how many nested schedule entries to decode.
      parcel.writeInt(schedules.size)
      schedules.forEach {
        it.writeToParcel(parcel, flags)
      }
      parcel.writeInt(deliveryMode)
      parcel.writeInt(pickupPointIcon)
      // The boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
      parcel.writeInt(if (checked) 1 else 0)
      parcel.writeString(zipCity)
      parcel.writeString(distanceFormatted)
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * The object is named CREATOR because that is the static field the Android Parcelable
     * framework looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PickupPointPresentation> {
      override fun createFromParcel(parcel: Parcel): PickupPointPresentation {
        return PickupPointPresentation(parcel)
      }

      override fun newArray(size: Int): Array<PickupPointPresentation?> {
        return arrayOfNulls(size)
      }
    }
  }
}
