/*
 * Wraps a BillingParameter as a link that always names BillingActivity. The link is made
 * Parcelable by storing only its parameter, which CREATOR reads back through the secondary
 * constructor.
 */
package com.dornero.router.features.orderpipe.billingview

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class BillingActivityLink(override val parameter: BillingParameter) :
  ActivityLink<BillingActivityName>, Parcelable {

  /**
   * The non-null assertion throws if the parcel holds a null at the parameter's position.
   */
  constructor(parcel: Parcel) : this(parcel.readParcelable<BillingParameter>(BillingActivityLink::class.java.classLoader)!!)

  override val activityName: BillingActivityName = BillingActivityName.BillingActivity

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(parameter, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<BillingActivityLink> {
      override fun createFromParcel(parcel: Parcel): BillingActivityLink = BillingActivityLink(parcel)
      override fun newArray(size: Int): Array<BillingActivityLink?> = arrayOfNulls(size)
    }
  }
}
