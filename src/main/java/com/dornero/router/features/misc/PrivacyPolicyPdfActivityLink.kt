/*
 * Singleton route link to the privacy policy PDF activity, carrying no parameter. It writes one
 * int to a Parcel, and its creator reads that int and returns the singleton, so no new instance is
 * made from a parcel.
 */
package com.dornero.router.features.misc

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

/**
 * A reference to launch PrivacyPolicyPdfActivity.
 *
 */
object PrivacyPolicyPdfActivityLink : ActivityLink<MiscActivityName> {
    override val activityName = MiscActivityName.PrivacyPolicyPdfActivity

    override val parameter: ParcelableParameter? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PrivacyPolicyPdfActivityLink> = PrivacyPolicyPdfActivityCreator()

    private class PrivacyPolicyPdfActivityCreator : Parcelable.Creator<PrivacyPolicyPdfActivityLink> {

        override fun createFromParcel(parcel: Parcel): PrivacyPolicyPdfActivityLink? {
            // The int read here is discarded; its value does not affect the result.
            parcel.readInt()
            return PrivacyPolicyPdfActivityLink
        }

        override fun newArray(size: Int): Array<PrivacyPolicyPdfActivityLink?> = arrayOfNulls(size)
    }
}
