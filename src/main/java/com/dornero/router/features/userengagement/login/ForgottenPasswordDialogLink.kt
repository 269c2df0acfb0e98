/*
 * Link to the forgotten-password dialog, optionally carrying an email in a
 * ForgottenPasswordDialogParameter.
 */
package com.dornero.router.features.userengagement.login

import android.os.Parcel
import android.os.Parcelable

import com.dornero.vpcore.route.link.fragment.FragmentLink

class ForgottenPasswordDialogLink(override val parameter: ForgottenPasswordDialogParameter) : FragmentLink<LoginDialogName> {

    /**
     * With no argument the email is null, so ForgottenPasswordDialogLink() builds a link whose
     * parameter holds a null email.
     */
    constructor(
            email: String? = null //optional parameter
    ) : this(ForgottenPasswordDialogParameter(email))

    override val fragmentName = LoginDialogName.ForgottenPasswordDialog

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ForgottenPasswordDialogLink> {
            override fun createFromParcel(parcel: Parcel): ForgottenPasswordDialogLink =
                    ForgottenPasswordDialogLink(ForgottenPasswordDialogParameter.CREATOR.createFromParcel(parcel))


            override fun newArray(size: Int): Array<ForgottenPasswordDialogLink?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The parcel body is exactly what the parameter writes, which is why createFromParcel can hand
     * the parcel straight to the parameter's CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        parameter.writeToParcel(out, flags)
    }
}
