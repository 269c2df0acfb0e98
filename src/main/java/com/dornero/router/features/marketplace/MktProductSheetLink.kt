/*
 * Route link to the marketplace product sheet activity whose parcel form is exactly its
 * MktProductSheetActivityParameter.
 */
package com.dornero.router.features.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class MktProductSheetLink(override val parameter: MktProductSheetActivityParameter) : ActivityLink<MarketplaceActivityName> {

    override val activityName: MarketplaceActivityName = MarketplaceActivityName.MktProductSheetActivity

    override fun describeContents(): Int = 0

    /**
     * Delegating the whole write keeps the link's parcel identical to the parameter's, so
     * createFromParcel below decodes it with the parameter's creator alone.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = parameter.writeToParcel(out, flags)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MktProductSheetLink> {
            override fun createFromParcel(parcel: Parcel) = MktProductSheetLink(
                parameter = MktProductSheetActivityParameter.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<MktProductSheetLink?> = arrayOfNulls(size)
        }
    }
}
