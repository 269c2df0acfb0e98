/*
 * Singleton route link to the mediation activity with no parameter. It is parcelable, so it can be
 * passed through a Parcel and come back as the same object.
 */
package com.dornero.router.features.misc

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

object MediationActivityLink : ActivityLink<MiscActivityName> {
    override val activityName = MiscActivityName.MediationActivity

    override val parameter: ParcelableParameter? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A single int 1 is the whole parcel form; the creator reads it back only to keep the
        // parcel position in step.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MediationActivityLink> = MediationActivityLinkCreator()

    private class MediationActivityLinkCreator : Parcelable.Creator<MediationActivityLink> {

        override fun createFromParcel(parcel: Parcel): MediationActivityLink? {
            parcel.readInt()
            return MediationActivityLink
        }

        override fun newArray(size: Int): Array<MediationActivityLink?> = arrayOfNulls(size)
    }
}
