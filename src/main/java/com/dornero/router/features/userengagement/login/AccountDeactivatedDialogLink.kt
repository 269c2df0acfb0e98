/*
 * Link to the account-deactivated dialog that carries an email inside an
 * AccountDeactivatedDialogParameter.
 */
package com.dornero.router.features.userengagement.login

import android.os.Parcel
import android.os.Parcelable

import com.dornero.vpcore.route.link.fragment.FragmentLink

class AccountDeactivatedDialogLink(override val parameter: AccountDeactivatedDialogParameter) : FragmentLink<LoginDialogName> {

    /**
     * Convenience constructor that wraps a bare email in the parameter object.
     */
    constructor(email: String) : this(AccountDeactivatedDialogParameter(email))

    override val fragmentName = LoginDialogName.AccountDeactivatedDialog

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountDeactivatedDialogLink> {
            override fun createFromParcel(parcel: Parcel): AccountDeactivatedDialogLink =
                    AccountDeactivatedDialogLink(AccountDeactivatedDialogParameter.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<AccountDeactivatedDialogLink?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only the parameter's own fields, with no class name in front, so createFromParcel
     * must read them back through AccountDeactivatedDialogParameter.CREATOR; changing either side
     * alone breaks the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        parameter.writeToParcel(out, flags)
    }
}
