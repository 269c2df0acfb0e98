/*
 * Link that opens the regain return activity and carries a RegainReturnParameter. It uses the same
 * ReturnsActivityName type as the return order link.
 */
package com.dornero.router.features.orders.returns.regain

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.orders.returns.ReturnsActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink

class RegainReturnLink(override val parameter: RegainReturnParameter) : ActivityLink<ReturnsActivityName> {
    override val activityName: ReturnsActivityName = ReturnsActivityName.RegainReturnActivity

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written inline with no class header, so only RegainReturnParameter.CREATOR
        // can read them back, as the creator below does.
        parameter.writeToParcel(out, flags)
    }

    private class RegainReturnLinkCreator : Parcelable.Creator<RegainReturnLink> {
        override fun createFromParcel(parcel: Parcel): RegainReturnLink {
            return RegainReturnLink(RegainReturnParameter.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RegainReturnLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegainReturnLink> = RegainReturnLinkCreator()
    }
}
