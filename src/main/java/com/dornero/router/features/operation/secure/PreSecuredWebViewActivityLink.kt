/*
 * Route link to a secure web view activity that carries a PreSecuredWebViewActivityParameter
 * holding its URL. The link's parcel form is just the parameter's. Writing delegates to the
 * parameter, and the creator rebuilds the link from whatever the parameter's CREATOR reads.
 */
package com.dornero.router.features.operation.secure

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

/**
 * A reference to launch PreSecuredWebViewActivity.
 *
 */
class PreSecuredWebViewActivityLink(
    override val parameter: PreSecuredWebViewActivityParameter
) : ActivityLink<SecureOperationActivityName> {
    override val activityName = SecureOperationActivityName

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        parameter.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreSecuredWebViewActivityLink> = PreSecuredWebViewActivityLinkCreator()

        private class PreSecuredWebViewActivityLinkCreator : Parcelable.Creator<PreSecuredWebViewActivityLink> {

            // The return type is inferred from the constructor call as a non-null
            // PreSecuredWebViewActivityLink.
            override fun createFromParcel(parcel: Parcel) =
                PreSecuredWebViewActivityLink(PreSecuredWebViewActivityParameter.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<PreSecuredWebViewActivityLink?> = arrayOfNulls(size)

        }
    }
}
