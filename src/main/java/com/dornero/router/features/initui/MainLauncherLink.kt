/*
 * Singleton route link to the main launcher activity that passes no parameter. It parcels as one
 * placeholder int, and unparcelling reads that int and returns this same object rather than a new
 * one.
 */
package com.dornero.router.features.initui

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

object MainLauncherLink : ActivityLink<InitUiActivityName> {

    override val activityName: InitUiActivityName = InitUiActivityName.MainLauncherActivity

    override val parameter: ParcelableParameter? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
        out.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<MainLauncherLink> = object :
        Parcelable.Creator<MainLauncherLink> {
        override fun createFromParcel(parcel: Parcel): MainLauncherLink {
            // Reads the value written by writeToParcel so the parcel position stays aligned; the
            // value itself is unused.
            parcel.readInt()
            return MainLauncherLink
        }

        override fun newArray(size: Int): Array<MainLauncherLink?> = arrayOfNulls(size)
    }

}
