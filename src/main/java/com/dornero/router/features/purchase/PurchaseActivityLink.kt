/*
 * Builds a Parcelable link that pairs a PurchaseParameter with the fixed PurchaseActivityName.
 * Only the parameter goes into the parcel. The private creator restores it with this class's class
 * loader, and activityName is set again from the constant.
 */
package com.dornero.router.features.purchase

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class PurchaseActivityLink @JvmOverloads constructor(
    override val parameter: PurchaseParameter = PurchaseParameter.DefaultParameter
) : ActivityLink<PurchaseActivityName> {
    override val activityName: PurchaseActivityName = PurchaseActivityName

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseActivityLink> = PurchaseActivityLinkCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(parameter, flags)
    }

    private class PurchaseActivityLinkCreator : Parcelable.Creator<PurchaseActivityLink> {
        override fun createFromParcel(parcel: Parcel): PurchaseActivityLink =
            PurchaseActivityLink(
                parameter = parcel.readParcelable(PurchaseActivityLink::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<PurchaseActivityLink?> = arrayOfNulls(size)
    }
}
