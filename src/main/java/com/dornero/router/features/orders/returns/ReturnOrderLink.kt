/*
 * Link that opens the return order activity and carries a ReturnOrderParameter as its payload.
 */
package com.dornero.router.features.orders.returns

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class ReturnOrderLink(override val parameter: ReturnOrderParameter) : ActivityLink<ReturnsActivityName> {
    override val activityName: ReturnsActivityName = ReturnsActivityName.ReturnOrderActivity

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parameter's fields are written inline with no class name. Only
        // ReturnOrderParameter.CREATOR can read them back, so these two calls must stay paired.
        parameter.writeToParcel(out, flags)
    }

    private class ReturnOrderLinkCreator : Parcelable.Creator<ReturnOrderLink> {
        override fun createFromParcel(parcel: Parcel): ReturnOrderLink {
            return ReturnOrderLink(ReturnOrderParameter.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ReturnOrderLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnOrderLink> = ReturnOrderLinkCreator()
    }
}
