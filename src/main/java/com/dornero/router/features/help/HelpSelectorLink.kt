/*
 * Points the router at the help selector screen and carries a HelpSelectorParameter. Parceling
 * writes only that parameter, whose enum name is enough to rebuild the link.
 */
package com.dornero.router.features.help

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class HelpSelectorLink(override val parameter: HelpSelectorParameter)
    : ActivityLink<HelpActivityName> {

    /**
     * A getter returning a constant, so every instance reports the same target.
     */
    override val activityName: HelpActivityName
        get() = HelpActivityName.HelpSelectorActivity

    constructor(parcel: Parcel) : this(HelpSelectorParameter.CREATOR.createFromParcel(parcel))

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parameter.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<HelpSelectorLink> {
        override fun createFromParcel(parcel: Parcel) = HelpSelectorLink(parcel)

        override fun newArray(size: Int): Array<HelpSelectorLink?> = arrayOfNulls(size)
    }
}
