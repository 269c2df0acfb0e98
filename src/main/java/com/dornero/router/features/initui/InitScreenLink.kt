/*
 * Singleton route link to the init screen activity with no parameter. Its parcel form is one
 * placeholder int, which the creator reads and discards before returning the same instance.
 */
package com.dornero.router.features.initui

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

object InitScreenLink : ActivityLink<InitUiActivityName> {

    override val activityName: InitUiActivityName = InitUiActivityName.InitScreenActivity

    override val parameter: ParcelableParameter? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
        out.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<InitScreenLink> = object : Parcelable.Creator<InitScreenLink> {
        override fun createFromParcel(parcel: Parcel): InitScreenLink {
            // Consumed only to keep the read position in step with writeToParcel, which wrote the
            // 1.
            parcel.readInt()
            return InitScreenLink
        }

        override fun newArray(size: Int): Array<InitScreenLink?> = arrayOfNulls(size)
    }

}
