/*
 * A parcelable activity link whose only payload is an ExternalParameter. Because activityName is
 * always the ExternalActivityName object, writeToParcel stores just the parameter, and the creator
 * rebuilds the link from it.
 */
package com.dornero.router.vpcore.external

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class ExternalActivityLink(
        override val parameter: ExternalParameter
) : ActivityLink<ExternalActivityName> {
    override val activityName: ExternalActivityName = ExternalActivityName

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(parameter, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalActivityLink> = ExternalActivityLinkCreator()

        private class ExternalActivityLinkCreator : Parcelable.Creator<ExternalActivityLink> {
            // This reads the single parcelable written by writeToParcel, using this class's class
            // loader to resolve the parameter's concrete subtype.
            override fun createFromParcel(parcel: Parcel) = ExternalActivityLink(
                    parameter = parcel.readParcelable(ExternalActivityLink::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<ExternalActivityLink>(size)
        }
    }
}
