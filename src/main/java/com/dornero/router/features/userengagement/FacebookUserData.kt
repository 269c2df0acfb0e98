/*
 * Holds user profile data and parcels it by hand, with createFromParcel reading fields in exactly
 * the order writeToParcel writes them. token, email and userId must be non-null, since the creator
 * reads them with !!.
 */
package com.dornero.router.features.userengagement

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class FacebookUserData(
    val token: String,
    val email: String,
    val userId: String,
    val firstName: String?,
    val lastName: String?,
    val gender: Int?,
    val birthDay: Date?
) : Parcelable {

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacebookUserData> = FacebookUserDataCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        out.writeString(email)
        out.writeString(userId)
        out.writeString(firstName)
        out.writeString(lastName)
        // A presence flag precedes the gender value
        if (gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gender)
        }
        // birthDay goes through Java serialization, which also carries null, so the creator casts
        // the result to Date?.
        out.writeSerializable(birthDay)
    }

    private class FacebookUserDataCreator : Parcelable.Creator<FacebookUserData> {
        override fun createFromParcel(parcel: Parcel): FacebookUserData {
            return FacebookUserData(
                token = parcel.readString()!!,
                email = parcel.readString()!!,
                userId = parcel.readString()!!,
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                gender = if (parcel.readInt() == 0) null else parcel.readInt(),
                birthDay = parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<FacebookUserData?> {
            return arrayOfNulls(size)
        }
    }
}
