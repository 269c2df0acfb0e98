/*
 * Parameter for the account-not-activated dialog: one email, parceled as a single string and read
 * back from the same slot by CREATOR.
 */
package com.dornero.router.features.userengagement.login

import android.os.Parcel
import android.os.Parcelable

import com.dornero.vpcore.route.link.ParcelableParameter

class AccountNotActivatedDialogParameter(
        val email: String
) : ParcelableParameter {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountNotActivatedDialogParameter> {
            override fun createFromParcel(parcel: Parcel): AccountNotActivatedDialogParameter =
                    AccountNotActivatedDialogParameter(parcel.readString())

            override fun newArray(size: Int): Array<AccountNotActivatedDialogParameter?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }

    /**
     * Value equality on email only: identity short-circuits, any other type is unequal, and two
     * instances with the same email are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountNotActivatedDialogParameter) return false

        if (email != other.email) return false

        return true
    }

    /**
     * Hashes email alone, so parameters that equals treats as equal always share a hash.
     */
    override fun hashCode(): Int {
        return email.hashCode()
    }

    override fun toString(): String {
        return "AccountNotActivatedDialogParameter(email=$email)"
    }
}
