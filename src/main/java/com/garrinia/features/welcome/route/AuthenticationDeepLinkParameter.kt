/*
 * Parcelable holder for the deep link wrapped by AuthenticationDeepLink, written to and read back
 * from the parcel as a single parcelable field.
 */
package com.garrinia.features.welcome.route

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.deeplink.DeepLink

data class AuthenticationDeepLinkParameter(
    val deepLink: DeepLink
) : ParcelableParameter {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(deepLink, flags)
    }

    private class ParameterCreator :
        Parcelable.Creator<AuthenticationDeepLinkParameter> {

        override fun createFromParcel(parcel: Parcel): AuthenticationDeepLinkParameter {
            // Reading expects the deep link written by writeToParcel; a null value throws.
            return AuthenticationDeepLinkParameter(parcel.readParcelable(AuthenticationDeepLinkParameter::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<AuthenticationDeepLinkParameter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static CREATOR field so Android's Parcelable machinery can find the private
         * creator class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationDeepLinkParameter> = ParameterCreator()
    }
}
