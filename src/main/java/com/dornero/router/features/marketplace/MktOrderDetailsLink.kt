/*
 * Route link to the marketplace order details activity that carries a
 * MktOrderDetailsActivityParameter and parcels as that parameter alone.
 */
package com.dornero.router.features.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class MktOrderDetailsLink(override val parameter: MktOrderDetailsActivityParameter) : ActivityLink<MarketplaceActivityName> {

    override val activityName: MarketplaceActivityName = MarketplaceActivityName.MktOrderDetailsActivity

    override fun describeContents(): Int = 0

    /**
     * No link-specific data precedes the parameter, so createFromParcel can pass the parcel
     * straight to the parameter's creator and read the long and the string in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = parameter.writeToParcel(out, flags)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MktOrderDetailsLink> {
            override fun createFromParcel(parcel: Parcel) = MktOrderDetailsLink(
                parameter = MktOrderDetailsActivityParameter.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<MktOrderDetailsLink?> = arrayOfNulls(size)
        }
    }
}
