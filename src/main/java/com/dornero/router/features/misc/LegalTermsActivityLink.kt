/*
 * Route link to the legal terms activity that carries a LegalTermsActivityParameter and
 * round-trips through a Parcel. The link writes nothing of its own, so its parcel form is exactly
 * the parameter's. The creator rebuilds the link by passing the parcel straight to the parameter's
 * CREATOR.
 */
package com.dornero.router.features.misc

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class LegalTermsActivityLink(
    override val parameter: LegalTermsActivityParameter
) : ActivityLink<MiscActivityName> {
    override val activityName = MiscActivityName.LegalTermsActivity

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        parameter.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalTermsActivityLink> = LegalTermsActivityCreator()

        private class LegalTermsActivityCreator : Parcelable.Creator<LegalTermsActivityLink> {

            override fun createFromParcel(parcel: Parcel): LegalTermsActivityLink? =
                LegalTermsActivityLink(LegalTermsActivityParameter.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<LegalTermsActivityLink?> = arrayOfNulls(size)

        }
    }
}
