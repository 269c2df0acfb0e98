/*
 * Models the two outcomes a Facebook connection reports to its listener: Success, once token,
 * email and id are all present, or IncompleteData, which keeps only the profile. Success is
 * Parcelable and carries its FbUserData inline in the same parcel.
 */
package com.garrinia.features.userengagement.facebook

import android.os.Parcel
import android.os.Parcelable

sealed class ConnectionResult {
    data class Success(
        val token: String,
        val email: String,
        val userId: String,
        val userData: FbUserData
    ) : ConnectionResult(), Parcelable {
        /**
         * Fields must be read in exactly the order writeToParcel writes them, and the non-null
         * assertions throw if any of the first three strings is missing.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            FbUserData.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(token)
            dest.writeString(email)
            dest.writeString(userId)
            // The profile is appended inline rather than as a nested Parcelable, which is why the
            // constructor reads it with FbUserData.CREATOR.
            userData.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(parcel)
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * IncompleteData is not Parcelable, so only Success can be put in a Bundle.
     */
    data class IncompleteData(val fbUserData: FbUserData) : ConnectionResult()
}
