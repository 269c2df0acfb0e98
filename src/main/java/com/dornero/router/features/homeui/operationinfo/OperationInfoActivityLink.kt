/*
 * Names OperationInfoActivity as the navigation target with a required
 * OperationInfoActivityParameter. Since the parameter can never be null, the parcel holds only the
 * parameter's own fields, with no presence flag. The nested creator rebuilds the link by reading
 * the parameter straight from the parcel.
 */
package com.dornero.router.features.homeui.operationinfo

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.homeui.HomeUiActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink

class OperationInfoActivityLink(override val parameter: OperationInfoActivityParameter) : ActivityLink<HomeUiActivityName> {

    override val activityName: HomeUiActivityName
        get() = HomeUiActivityName.OperationInfoActivity

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing is written before the parameter, so createFromParcel can hand the parcel
        // directly to the parameter's creator.
        parameter.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationInfoActivityLink> = OperationInfoActivityLinkCreator()

        private class OperationInfoActivityLinkCreator : Parcelable.Creator<OperationInfoActivityLink> {

            override fun createFromParcel(source: Parcel) =
                OperationInfoActivityLink(OperationInfoActivityParameter.CREATOR.createFromParcel(source))

            override fun newArray(size: Int) = arrayOfNulls<OperationInfoActivityLink>(size)
        }
    }
}
