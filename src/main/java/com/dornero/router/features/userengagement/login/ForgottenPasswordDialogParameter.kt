/*
 * Parameter for the forgotten-password dialog holding an email that may be null; its parcel form
 * is one string.
 */
package com.dornero.router.features.userengagement.login

import android.os.Parcel
import android.os.Parcelable

import com.dornero.vpcore.route.link.ParcelableParameter

class ForgottenPasswordDialogParameter(
        val email: String? //optional parameter
) : ParcelableParameter {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ForgottenPasswordDialogParameter> {
            override fun createFromParcel(parcel: Parcel): ForgottenPasswordDialogParameter =
                    ForgottenPasswordDialogParameter(parcel.readString())

            override fun newArray(size: Int): Array<ForgottenPasswordDialogParameter?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Parcel.writeString accepts null and readString returns it, so a null email survives the
     * round trip unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForgottenPasswordDialogParameter) return false

        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        // A null email hashes to 0 and a non-null one uses the string hash, which stays consistent
        // with equals comparing email through null-safe !=.
        return email?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ForgottenPasswordDialogParameter(email=$email)"
    }
}
