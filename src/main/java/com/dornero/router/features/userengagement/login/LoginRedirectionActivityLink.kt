/*
 * Link that starts the login redirection activity with any ParcelableParameter as its payload.
 */
package com.dornero.router.features.userengagement.login

import android.os.Parcel
import android.os.Parcelable

import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

class LoginRedirectionActivityLink(override val parameter: ParcelableParameter): ActivityLink<LoginActivityName> {

    override val activityName = LoginActivityName.LoginRedirectionActivity

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginRedirectionActivityLink> {
            override fun createFromParcel(parcel: Parcel): LoginRedirectionActivityLink =
                LoginRedirectionActivityLink(parcel.readParcelable(LoginRedirectionActivityLink::class.java.classLoader))

            override fun newArray(size: Int): Array<LoginRedirectionActivityLink?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The parameter goes in with its class name, so createFromParcel can restore whatever
     * implementation was passed, resolved through this class's class loader; the parameter type
     * itself is not narrowed to one class.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(parameter, flags)
    }
}
