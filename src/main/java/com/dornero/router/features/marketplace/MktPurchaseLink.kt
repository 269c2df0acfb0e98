/*
 * Singleton route link to the marketplace purchase activity with no parameter; it parcels as one
 * placeholder int.
 */
package com.dornero.router.features.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

object MktPurchaseLink : ActivityLink<MarketplaceActivityName> {

    override val activityName: MarketplaceActivityName = MarketplaceActivityName.MktPurchaseActivity

    override val parameter: ParcelableParameter? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
        out.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<MktPurchaseLink> = object : Parcelable.Creator<MktPurchaseLink> {
            override fun createFromParcel(parcel: Parcel): MktPurchaseLink {
                // The int is read and discarded to match writeToParcel, and the existing singleton
                // is returned instead of a new instance, so identity comparisons with
                // MktPurchaseLink still hold after unparcelling.
                parcel.readInt()
                return MktPurchaseLink
            }

            override fun newArray(size: Int): Array<MktPurchaseLink?> = arrayOfNulls(size)
        }

}
