/*
 * Names HomesActivity as the navigation target, carrying an optional HomesActivityParameter, and
 * flattens itself into an Android Parcel: an int flag, then the parameter's fields only when the
 * flag is 1. The private creator reads that layout back in the same order.
 */
package com.dornero.router.features.homeui.homes

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.homeui.HomeUiActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink

/**
 * This Link will open the HomesActivity.
 */
class HomesActivityLink @JvmOverloads constructor(override val parameter: HomesActivityParameter? = null) :
    ActivityLink<HomeUiActivityName> {

    override val activityName: HomeUiActivityName
        get() = HomeUiActivityName.HomesActivity

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null parameter writes just int 0, which createFromParcel turns back into a link with a
        // null parameter.
        parameter?.apply {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HomesActivityLink> = HomesActivityLinkCreator()
    }

    private class HomesActivityLinkCreator : Parcelable.Creator<HomesActivityLink> {

        override fun createFromParcel(source: Parcel): HomesActivityLink =
            HomesActivityLink(source.takeIf { it.readInt() != 0 }?.run { HomesActivityParameter.CREATOR.createFromParcel(this) })

        override fun newArray(size: Int): Array<HomesActivityLink?> = arrayOfNulls(size)
    }
}
