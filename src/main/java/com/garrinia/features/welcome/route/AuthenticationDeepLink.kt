/*
 * Internal deep link that wraps another deep link so that link can travel through the
 * authentication flow. It always reports the internal scheme and the mapper's path as its uri.
 * Only the wrapped link is written to the parcel.
 */
package com.garrinia.features.welcome.route

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.Scheme

data class AuthenticationDeepLink(
    val deepLink: DeepLink
) : DeepLink {

    override val scheme: Scheme = DeepLinkScheme.Internal

    override val uri: String = AuthenticationDeepLinkMapper.PATH

    val parameters = AuthenticationDeepLinkParameter(deepLink)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(deepLink, flags)
    }

    companion object CREATOR : Parcelable.Creator<AuthenticationDeepLink> {
        override fun createFromParcel(parcel: Parcel): AuthenticationDeepLink {
            // Everything else is rebuilt from the wrapped link; a missing link throws here.
            return AuthenticationDeepLink(parcel.readParcelable(AuthenticationDeepLink::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<AuthenticationDeepLink?> {
            return arrayOfNulls(size)
        }
    }
}
