/*
 * Makes the pre-entry screen a parcelable route link whose activity name is always
 * PreEnterOperationsActivityName.INSTANCE. Its parcel holds only the parameter's fields, and
 * CREATOR rebuilds the link by reading a parameter back, so the link's layout is exactly the
 * parameter's.
 */
package com.garrinia.business.operations.pre.enter.operation

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class PreEnterOperationsLink(override val parameter: PreEnterOperationsParameter) :
    ActivityLink<PreEnterOperationsActivityName> {
    /**
     * Fixed per link, so every link of this type resolves through PreEnterOperationsNameMapper.
     */
    override val activityName: PreEnterOperationsActivityName = PreEnterOperationsActivityName.INSTANCE

    /**
     * Zero is the standard value for a parcel with no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        parameter.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PreEnterOperationsLink> {
            override fun createFromParcel(parcel: Parcel) =
                PreEnterOperationsLink(
                    PreEnterOperationsParameter.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<PreEnterOperationsLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
