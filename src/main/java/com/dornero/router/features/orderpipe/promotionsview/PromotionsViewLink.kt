/*
 * A parcelable singleton link that opens the promotion activity with no parameter.
 */
package com.dornero.router.features.orderpipe.promotionsview

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

object PromotionsViewLink : ActivityLink<PromotionActivityName> {
    override val activityName: PromotionActivityName = PromotionActivityName.PromotionActivity

    override val parameter: ParcelableParameter? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // There are no fields, so a placeholder int is written. The creator reads and discards it
        // to keep the parcel aligned, then returns this same object.
        dest.writeInt(1)
    }


    private class PromotionsViewLinkCreator : Parcelable.Creator<PromotionsViewLink> {
        override fun createFromParcel(parcel: Parcel): PromotionsViewLink {
            parcel.readInt()
            return PromotionsViewLink
        }

        override fun newArray(size: Int): Array<PromotionsViewLink?> {
            return arrayOfNulls(size)
        }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PromotionsViewLink> = PromotionsViewLinkCreator()
}
