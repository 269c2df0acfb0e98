/*
 * Pairs a ConfirmationActivityParameter with the ConfirmationActivity name so the link can be
 * passed as a Parcelable. The parameter is flattened straight into the parcel, so the link is read
 * back with the same layout.
 */
package com.dornero.router.features.orderpipe.confirmationview

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

data class ConfirmationActivityLink(override val parameter: ConfirmationActivityParameter) :
    ActivityLink<ConfirmationActivityName>, Parcelable {

  /**
   * Reads the map layout that parameter.writeToParcel produced, so the two must stay in step.
   */
  constructor(parcel: Parcel) : this(ConfirmationActivityParameter.CREATOR.createFromParcel(parcel))

  override val activityName: ConfirmationActivityName = ConfirmationActivityName.ConfirmationActivity

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parameter.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ConfirmationActivityLink> {
      override fun createFromParcel(parcel: Parcel): ConfirmationActivityLink {
        return ConfirmationActivityLink(parcel)
      }

      override fun newArray(size: Int): Array<ConfirmationActivityLink?> {
        return arrayOfNulls(size)
      }
    }
  }
}
