/*
 * Route link to the catalog activity whose parcel form is exactly its CatalogParameter's fields,
 * with no link-specific header.
 */
package com.dornero.router.features.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class CatalogLink(override val parameter: CatalogParameter) :
    ActivityLink<MarketplaceActivityName> {

    override val activityName: MarketplaceActivityName = MarketplaceActivityName.CatalogActivity

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = parameter.writeToParcel(out, flags)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CatalogLink> {

            // Reads the parameter straight from the current position, mirroring writeToParcel;
            // anything written by the link itself before the parameter would break this pairing.
            override fun createFromParcel(parcel: Parcel) = CatalogLink(
                parameter = CatalogParameter.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<CatalogLink?> = arrayOfNulls(size)
        }
    }
}
