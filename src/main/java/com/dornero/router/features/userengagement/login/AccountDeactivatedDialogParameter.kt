/*
 * Parameter for the account-deactivated dialog, holding one email whose parcel form is a single
 * string.
 */
package com.dornero.router.features.userengagement.login

import android.os.Parcel
import android.os.Parcelable

import com.dornero.vpcore.route.link.ParcelableParameter

/**
 * As a data class, equals, hashCode and toString are derived from email alone, so two parameters
 * with the same email compare equal.
 */
data class AccountDeactivatedDialogParameter(
        val email: String
) : ParcelableParameter {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountDeactivatedDialogParameter> {
            override fun createFromParcel(parcel: Parcel): AccountDeactivatedDialogParameter =
                    AccountDeactivatedDialogParameter(parcel.readString())

            override fun newArray(size: Int): Array<AccountDeactivatedDialogParameter?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }
}
