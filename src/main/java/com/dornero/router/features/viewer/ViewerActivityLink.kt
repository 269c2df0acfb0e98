/*
 * Routing link that names the viewer activity as its destination and carries a
 * ViewerActivityParameter as its payload.
 */
package com.dornero.router.features.viewer

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class ViewerActivityLink(override val parameter: ViewerActivityParameter) : ActivityLink<ViewerActivityName> {
    override val activityName: ViewerActivityName
        get() = destination

    private val destination = ViewerActivityName.ViewerActivity

    override fun describeContents(): Int = 0

    /**
     * The destination is not written, because it is the same constant for every link, so the
     * creator only has to rebuild the parameter.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        parameter.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ViewerActivityLink> {
            override fun createFromParcel(parcel: Parcel): ViewerActivityLink {
                return ViewerActivityLink(ViewerActivityParameter.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ViewerActivityLink?> = arrayOfNulls(size)
        }
    }
}
