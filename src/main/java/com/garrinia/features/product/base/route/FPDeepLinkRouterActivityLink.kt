/*
 * Parcelable ActivityLink that carries an FPDeepLinkRouterActivityParameter to
 * FPDeepLinkRouterActivity, with INSTANCE as its activity name. Parceling writes only the
 * parameter. CREATOR rebuilds the link by reading the parameter back through the parameter's own
 * CREATOR, so both sides depend on that one format.
 */
package com.garrinia.features.product.base.route

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class FPDeepLinkRouterActivityLink(override val parameter: FPDeepLinkRouterActivityParameter) :
    ActivityLink<FPDeepLinkRouterActivityName> {

    override val activityName = FPDeepLinkRouterActivityName.INSTANCE

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // activityName is not written because it is fixed and recreated by the constructor.
        parameter.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<FPDeepLinkRouterActivityLink> {
        override fun createFromParcel(parcel: Parcel): FPDeepLinkRouterActivityLink {
            return FPDeepLinkRouterActivityLink(
                FPDeepLinkRouterActivityParameter.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<FPDeepLinkRouterActivityLink?> {
            return arrayOfNulls(size)
        }
    }
}
