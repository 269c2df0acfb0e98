/*
 * Parcelable route link to the one-day screen that carries no parameter and always names
 * OneDayActivityName as its destination.
 */
package com.garrinia.features.home.ui.singlehome.oneday

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

class OneDayActivityLink : ActivityLink<OneDayActivityName> {

    override val parameter: ParcelableParameter?
        get() = PARAMETER

    override val activityName: OneDayActivityName
        get() = DEFAULT_DESTINATION

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a single marker int, which createFromParcel reads back and discards.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OneDayActivityLink> =
            object : Parcelable.Creator<OneDayActivityLink> {
                override fun createFromParcel(source: Parcel): OneDayActivityLink {
                    source.readInt()
                    // Returns the shared instance, so every link read from a parcel is the same
                    // object.
                    return instance
                }

                override fun newArray(size: Int): Array<OneDayActivityLink?> {
                    return arrayOfNulls(size)
                }
            }
        private val PARAMETER: ParcelableParameter? = null
        /**
         * Declared after CREATOR, but createFromParcel reads it only when called, and by then the
         * companion is fully initialized.
         */
        val instance = OneDayActivityLink()
        private val DEFAULT_DESTINATION = OneDayActivityName
    }
}
