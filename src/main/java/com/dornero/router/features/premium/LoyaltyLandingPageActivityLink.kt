/*
 * Link to PremiumActivityName.LoyaltyLandingPageActivity that carries one LoyaltyParameter subtype
 * and parcels it with writeParcelable, so the concrete object type is recorded.
 */
package com.dornero.router.features.premium

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class LoyaltyLandingPageActivityLink(override val parameter: LoyaltyParameter) : ActivityLink<PremiumActivityName> {

    companion object CREATOR : Parcelable.Creator<LoyaltyLandingPageActivityLink> {
        /**
         * readParcelable looks up the written class name with this class loader and calls that
         * subtype's CREATOR; a null parcelable makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = LoyaltyLandingPageActivityLink(
            parcel.readParcelable<LoyaltyParameter>(LoyaltyLandingPageActivityLink::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LoyaltyLandingPageActivityLink?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(parameter, flags)
    }

    override fun describeContents() = 0

    override val activityName = PremiumActivityName.LoyaltyLandingPageActivity
}
