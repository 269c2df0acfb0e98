/*
 * Singleton route link to the navigation activity with no parameter, using NavigationActivityName
 * itself as its activityName. Parcelling writes one int, and the creator consumes that int and
 * returns this same object.
 */
package com.dornero.router.features.navigation

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

object NavigationActivityLink : ActivityLink<NavigationActivityName> {
    override val activityName = NavigationActivityName

    override val parameter: ParcelableParameter? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NavigationActivityLink> = NavigationActivityLinkCreator()

    private class NavigationActivityLinkCreator : Parcelable.Creator<NavigationActivityLink> {

        // The declared return type is non-null, so Kotlin callers get a NavigationActivityLink
        // without a null check.
        override fun createFromParcel(parcel: Parcel): NavigationActivityLink {
            parcel.readInt()
            return NavigationActivityLink
        }

        override fun newArray(size: Int): Array<NavigationActivityLink?> = arrayOfNulls(size)
    }
}
