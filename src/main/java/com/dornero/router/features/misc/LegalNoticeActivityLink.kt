/*
 * Singleton route link to the legal notice activity that carries no parameter and can travel
 * through a Parcel. Writing puts a single int, and reading consumes that int and hands back the
 * same object.
 */
package com.dornero.router.features.misc

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

object LegalNoticeActivityLink : ActivityLink<MiscActivityName> {
    override val activityName = MiscActivityName.LegalNoticeActivity

    override val parameter: ParcelableParameter? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LegalNoticeActivityLink> = LegalNoticeActivityCreator()

    private class LegalNoticeActivityCreator : Parcelable.Creator<LegalNoticeActivityLink> {

        override fun createFromParcel(parcel: Parcel): LegalNoticeActivityLink? {
            // The int is read only to move past what writeToParcel wrote; its value is never
            // checked.
            parcel.readInt()
            return LegalNoticeActivityLink
        }

        override fun newArray(size: Int): Array<LegalNoticeActivityLink?> = arrayOfNulls(size)
    }
}
