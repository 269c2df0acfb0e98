/*
 * Holds one weekday's opening hours for a pickup point and carries them across a Parcel.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must keep the same field
 * order. Dates travel as Serializable objects, and booleans travel as 1 or 0 ints.
 */
package com.dornero.features.returns.returns.presentation.common.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PickupPointOpenHoursPresentation(
  val weekdayIndex: Int,
  val weekday: String,
  val firstSchedule: String,
  val secondSchedule: String,
  val opening: Date,
  val closing: Date,
  val lunchTimeStart: Date?,
  val lunchTimeEnd: Date?,
  val closed: Boolean,
  val status: Boolean,
  val hasLunchTime: Boolean
) : Parcelable {
  /**
   * Dates come back from readSerializable and are cast to Date. The lunch times may have been
   * written as null, which is why they use nullable casts.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readSerializable() as Date,
    parcel.readSerializable() as Date,
    parcel.readSerializable() as Date?,
    parcel.readSerializable() as Date?,
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.readInt() != 0
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(weekdayIndex)
    parcel.writeString(weekday)
    parcel.writeString(firstSchedule)
    parcel.writeString(secondSchedule)
    parcel.writeSerializable(opening)
    parcel.writeSerializable(closing)
    // A null lunch time is written as a null Serializable, so it reads back as null rather than
    // failing.
    parcel.writeSerializable(lunchTimeStart)
    parcel.writeSerializable(lunchTimeEnd)
    // Each flag is written as 1 or 0, and the reader maps any non-zero value to true.
    parcel.writeInt(if (closed) 1 else 0)
    parcel.writeInt(if (status) 1 else 0)
    parcel.writeInt(if (hasLunchTime) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PickupPointOpenHoursPresentation> {
    override fun createFromParcel(parcel: Parcel): PickupPointOpenHoursPresentation {
      return PickupPointOpenHoursPresentation(parcel)
    }

    override fun newArray(size: Int): Array<PickupPointOpenHoursPresentation?> {
      return arrayOfNulls(size)
    }
  }
}
