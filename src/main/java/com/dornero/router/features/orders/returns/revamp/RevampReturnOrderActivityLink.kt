/*
 * Wraps a revamped return-order parameter as a parcelable activity link targeting
 * ReturnsActivityName.RevampReturnOrderActivity. Writing delegates straight to the parameter with
 * no type marker, so reading must call the parameter's own CREATOR on the same parcel.
 */
package com.dornero.router.features.orders.returns.revamp

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.orders.returns.ReturnsActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink

class RevampReturnOrderActivityLink(override val parameter: RevampReturnOrderActivityParameter) :
    ActivityLink<ReturnsActivityName> {

    /**
     * Named CREATOR so that Android's reflection finds it as the static CREATOR field on this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<RevampReturnOrderActivityLink> {
        override fun createFromParcel(parcel: Parcel) = RevampReturnOrderActivityLink(
            RevampReturnOrderActivityParameter.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<RevampReturnOrderActivityLink?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parameter.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    override val activityName = ReturnsActivityName.RevampReturnOrderActivity
}
