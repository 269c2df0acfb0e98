/*
 * Link to the account-not-activated dialog; the email it needs travels in an
 * AccountNotActivatedDialogParameter, which also forms its whole parcel body.
 */
package com.dornero.router.features.userengagement.login

import android.os.Parcel
import android.os.Parcelable

import com.dornero.vpcore.route.link.fragment.FragmentLink

class AccountNotActivatedDialogLink(override val parameter: AccountNotActivatedDialogParameter): FragmentLink<LoginDialogName> {

    /**
     * Lets callers pass just the email and builds the parameter for them.
     */
    constructor(
            email: String
    ) : this(AccountNotActivatedDialogParameter(email))

    override val fragmentName = LoginDialogName.AccountNotActivatedDialog

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountNotActivatedDialogLink> {
            override fun createFromParcel(parcel: Parcel): AccountNotActivatedDialogLink =
                    AccountNotActivatedDialogLink(AccountNotActivatedDialogParameter.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<AccountNotActivatedDialogLink?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Delegates to the parameter with no wrapper, matching the CREATOR that rebuilds the parameter
     * straight from the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        parameter.writeToParcel(out, flags)
    }
}
