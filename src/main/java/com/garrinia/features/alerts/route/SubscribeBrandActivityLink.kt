/*
 * Wraps a brand-subscription operation code as a parcelable activity link aimed at the alerts
 * activity name. The link parcels nothing but its parameter, so writeToParcel and the CREATOR must
 * stay symmetric: the creator reads the parameter back from the same parcel and wraps it in a new
 * link.
 */
package com.garrinia.features.alerts.route

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class SubscribeBrandActivityLink(override val parameter: SubscribeBrandDeepLinkActivityParameter) : ActivityLink<AlertsActivityName> {

    override val activityName: AlertsActivityName = AlertsActivityName.INSTANCE

    constructor(operationCode: String) : this(SubscribeBrandDeepLinkActivityParameter(operationCode))

    override fun describeContents(): Int = 0

    /**
     * Delegates fully to the parameter, so the link adds no bytes of its own to the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        parameter.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscribeBrandActivityLink> = SubscribeBrandParcelCreator()
    }

    private class SubscribeBrandParcelCreator : Parcelable.Creator<SubscribeBrandActivityLink> {
        override fun createFromParcel(parcel: Parcel): SubscribeBrandActivityLink {
            // Reads exactly what writeToParcel wrote, which is the parameter's own fields in its
            // own order.
            return SubscribeBrandActivityLink(SubscribeBrandDeepLinkActivityParameter.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SubscribeBrandActivityLink?> {
            return arrayOfNulls(size)
        }
    }
}
