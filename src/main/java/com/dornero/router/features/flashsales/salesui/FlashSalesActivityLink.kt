/*
 * Wraps a FlashSalesActivityParameter in a parcelable link aimed at FlashSalesActivity. The link
 * stores no state of its own in a Parcel, so writing and reading simply pass through the
 * parameter's own format.
 */
package com.dornero.router.features.flashsales.salesui

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class FlashSalesActivityLink(override val parameter: FlashSalesActivityParameter) : ActivityLink<FlashSalesActivityName> {

    override val activityName = FlashSalesActivityName.FlashSalesActivity
    
    /**
     * Must read the same fields, in the same order, that writeToParcel writes through the
     * parameter.
     */
    constructor(parcel: Parcel) : this(FlashSalesActivityParameter.CREATOR.createFromParcel(parcel))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parameter.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<FlashSalesActivityLink> {
        override fun createFromParcel(parcel: Parcel): FlashSalesActivityLink {
            return FlashSalesActivityLink(parcel)
        }

        override fun newArray(size: Int): Array<FlashSalesActivityLink?> {
            return arrayOfNulls(size)
        }
    }
}
