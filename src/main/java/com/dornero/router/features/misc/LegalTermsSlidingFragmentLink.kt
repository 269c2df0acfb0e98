/*
 * Route link to the legal terms sliding fragment, whose parameter may be absent. Its parcel form
 * is a presence flag, 1 or 0, followed by the parameter's own fields only when the flag is 1. The
 * creator reads the flag first, then builds the link with either null or a restored parameter.
 */
package com.dornero.router.features.misc

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.fragment.FragmentLink

class LegalTermsSlidingFragmentLink(
    override val parameter: LegalTermsSlidingFragmentParameters?
) : FragmentLink<MiscFragmentName> {

    /**
     * This convenience constructor wraps a bare PDF URL, so a link built this way always has a
     * non-null parameter.
     */
    constructor(pdfUrl: String) : this(LegalTermsSlidingFragmentParameters(pdfUrl))

    override val fragmentName = MiscFragmentName.LegalTermsSlidingFragment

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        parameter?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalTermsSlidingFragmentLink> = LegalTermsSlidingFragmentLinkCreator()

        private class LegalTermsSlidingFragmentLinkCreator : Parcelable.Creator<LegalTermsSlidingFragmentLink> {

            override fun createFromParcel(parcel: Parcel): LegalTermsSlidingFragmentLink? {
                return LegalTermsSlidingFragmentLink(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        LegalTermsSlidingFragmentParameters.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<LegalTermsSlidingFragmentLink?> = arrayOfNulls(size)

        }
    }
}
