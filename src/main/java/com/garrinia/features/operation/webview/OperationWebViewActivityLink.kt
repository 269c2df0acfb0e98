/*
 * Route link that carries an OperationWebViewActivityParameter to the activity registered for
 * OperationWebViewActivityName, and can itself be written to a Parcel.
 */
package com.garrinia.features.operation.webview

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class OperationWebViewActivityLink(
    override val parameter: OperationWebViewActivityParameter
) : ActivityLink<OperationWebViewActivityName> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperationWebViewActivityLink> {
            override fun createFromParcel(parcel: Parcel): OperationWebViewActivityLink {
                // Only the parameter is written to the parcel, so reading it back with the
                // parameter's own CREATOR rebuilds the whole link; the activity name is a constant
                // and is not stored.
                return OperationWebViewActivityLink(OperationWebViewActivityParameter.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<OperationWebViewActivityLink?> {
                return arrayOfNulls(size)
            }
        }
    }

    override val activityName: OperationWebViewActivityName = OperationWebViewActivityName.INSTANCE

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        parameter.writeToParcel(out, flags)
    }
}
