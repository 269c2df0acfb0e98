/*
 * Singleton ActivityLink to AboutAppActivity with no parameter, made Parcelable by writing one
 * placeholder Int.
 */
package com.dornero.router.features.about

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

object AboutLink : ActivityLink<AboutAppActivityName> {
    override val parameter: ParcelableParameter? = null
    override val activityName: AboutAppActivityName = AboutAppActivityName.AboutAppActivity

    @JvmField
    val CREATOR: Parcelable.Creator<AboutLink> = object : Parcelable.Creator<AboutLink> {
        override fun createFromParcel(parcel: Parcel): AboutLink {
            // Consumes the Int that writeToParcel wrote, which keeps the parcel's read position
            // aligned; the singleton itself is returned.
            parcel.readInt() // Just to read an Int even if not used
            return AboutLink
        }

        override fun newArray(size: Int): Array<AboutLink?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes a placeholder 1 so that createFromParcel has exactly one Int to read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
}
