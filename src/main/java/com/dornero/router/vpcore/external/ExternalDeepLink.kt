/*
 * A deep link carrying an ExternalParameter. It reports a fixed internal scheme and the uri
 * "external", so only the parameter passes through the parcel.
 */
package com.dornero.router.vpcore.external

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.Scheme

class ExternalDeepLink(
        val parameter: ExternalParameter
) : DeepLink {

    /**
     * Scheme and uri come from initializers and are never parcelled. A link rebuilt by the creator
     * gets the same values again.
     */
    override val scheme: Scheme = DeepLinkScheme.Internal

    override val uri: String = "external"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(parameter, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalDeepLink> = ExternalDeepLinkCreator()

        private class ExternalDeepLinkCreator : Parcelable.Creator<ExternalDeepLink> {
            // This mirrors writeToParcel exactly: one parcelable, resolved with this class's class
            // loader.
            override fun createFromParcel(parcel: Parcel) = ExternalDeepLink(
                    parameter = parcel.readParcelable(ExternalDeepLink::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<ExternalDeepLink>(size)
        }
    }
}
