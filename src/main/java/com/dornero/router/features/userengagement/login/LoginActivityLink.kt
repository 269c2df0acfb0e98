/*
 * Link that starts the login activity, carrying a LoginParameter that defaults to NoParameter when
 * none is given.
 */
package com.dornero.router.features.userengagement.login

import android.os.Parcel
import android.os.Parcelable

import com.dornero.vpcore.route.link.activity.ActivityLink

class LoginActivityLink(override val parameter: LoginParameter = LoginParameter.NoParameter): ActivityLink<LoginActivityName> {

    override val activityName = LoginActivityName.LoginActivity

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginActivityLink> {
            override fun createFromParcel(parcel: Parcel): LoginActivityLink =
                    LoginActivityLink(parcel.readParcelable(LoginActivityLink::class.java.classLoader))

            override fun newArray(size: Int): Array<LoginActivityLink?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * writeParcelable stores the parameter's class name before its fields, so createFromParcel can
     * rebuild whichever LoginParameter subclass was written, using this class's class loader to
     * resolve it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(parameter, flags)
    }
}
