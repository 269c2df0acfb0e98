/*
 * Link to PickUpPointActivityName.PickUpPointActivity whose parcel form is exactly the parameter's
 * fields, written by the parameter itself.
 */
package com.dornero.router.features.pickuppoint

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class PickUpPointActivityLink(override val parameter: PickUpPointActivityParameter) : ActivityLink<PickUpPointActivityName> {
    companion object CREATOR : Parcelable.Creator<PickUpPointActivityLink> {
        /**
         * No class name or length comes before the fields, so the parameter's CREATOR must read
         * them directly from the current parcel position.
         */
        override fun createFromParcel(parcel: Parcel) = PickUpPointActivityLink(PickUpPointActivityParameter.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<PickUpPointActivityLink?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parameter.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override val activityName = PickUpPointActivityName.PickUpPointActivity
}
