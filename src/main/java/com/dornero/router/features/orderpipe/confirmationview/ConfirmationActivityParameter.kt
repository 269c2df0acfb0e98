/*
 * Carries a string-to-string map for the confirmation screen and serializes it as a count followed
 * by alternating keys and values.
 */
package com.dornero.router.features.orderpipe.confirmationview

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class ConfirmationActivityParameter(val map: Map<String, String>) : ParcelableParameter {

  /**
   * Rebuilds the map into a LinkedHashMap so entries keep the order they were written. For
   * example, a size of 2 reads four strings in the order key1, value1, key2, value2, and any null
   * string throws.
   */
  constructor(parcel: Parcel) : this(parcel.readInt().let { size ->
    val map = LinkedHashMap<String, String>(size)
    repeat(size) {
      map[parcel.readString()!!] = parcel.readString()!!
    }
    map
  })

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(map.size)
    map.forEach {
      parcel.writeString(it.key)
      parcel.writeString(it.value)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ConfirmationActivityParameter> {
      override fun createFromParcel(parcel: Parcel): ConfirmationActivityParameter {
        return ConfirmationActivityParameter(parcel)
      }

      override fun newArray(size: Int): Array<ConfirmationActivityParameter?> {
        return arrayOfNulls(size)
      }
    }
  }
}
