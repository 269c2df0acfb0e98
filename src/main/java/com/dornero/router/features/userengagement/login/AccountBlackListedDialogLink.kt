/*
 * Routes to the account-blacklisted login dialog through a singleton link that carries no
 * parameter. Its parcel form is a single int marker: writing puts it in, and reading takes it out
 * and hands back the same object, so the write and read sides stay the same length.
 */
package com.dornero.router.features.userengagement.login

import android.os.Parcel
import android.os.Parcelable

import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.fragment.FragmentLink

object AccountBlackListedDialogLink : FragmentLink<LoginDialogName> {

    override val parameter: ParcelableParameter? = null
    override val fragmentName = LoginDialogName.AccountBlackListedDialog

    @JvmField
    val CREATOR = object : Parcelable.Creator<AccountBlackListedDialogLink> {
        override fun createFromParcel(parcel: Parcel): AccountBlackListedDialogLink {
            parcel.readInt() //consumes the marker written by writeToParcel
            return AccountBlackListedDialogLink
        }

        override fun newArray(size: Int): Array<AccountBlackListedDialogLink?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1) //do not remove
    }
}
