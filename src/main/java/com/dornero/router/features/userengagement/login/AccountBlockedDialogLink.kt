/*
 * Singleton link to the account-blocked login dialog with no parameter. Android finds CREATOR as a
 * static field because of @JvmField on the object. CREATOR reads back the one int that
 * writeToParcel emits and returns the singleton, so every link it unparcels is this same instance.
 */
package com.dornero.router.features.userengagement.login

import android.os.Parcel
import android.os.Parcelable

import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.fragment.FragmentLink

object AccountBlockedDialogLink : FragmentLink<LoginDialogName> {

    override val parameter: ParcelableParameter? = null
    override val fragmentName = LoginDialogName.AccountBlockedDialog

    @JvmField
    val CREATOR = object : Parcelable.Creator<AccountBlockedDialogLink> {
        override fun createFromParcel(parcel: Parcel): AccountBlockedDialogLink {
            parcel.readInt() //consumes the marker written by writeToParcel
            return AccountBlockedDialogLink
        }

        override fun newArray(size: Int): Array<AccountBlockedDialogLink?> {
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
