/*
 * Route link to the marketplace home activity that carries a MktHomeActivityParameter.
 */
package com.dornero.router.features.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class MktHomeLink(override val parameter: MktHomeActivityParameter) : ActivityLink<MarketplaceActivityName> {

    override val activityName: MarketplaceActivityName = MarketplaceActivityName.MktHomeActivity

    override fun describeContents(): Int = 0

    /**
     * Writes only the parameter's two ints and nothing of its own, so the link's parcel is the
     * parameter's parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = parameter.writeToParcel(out, flags)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MktHomeLink> {
            // Decodes by handing the parcel straight to the parameter's creator, mirroring
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel) = MktHomeLink(
                parameter = MktHomeActivityParameter.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<MktHomeLink?> = arrayOfNulls(size)
        }
    }
}
