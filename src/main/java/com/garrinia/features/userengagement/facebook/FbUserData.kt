/*
 * Holds the Graph API profile that Gson parses and that is carried through a Parcel, and derives
 * gender flags and a birthday Date from the raw strings. Gender and birthday stay private and are
 * exposed only through the derived properties.
 */
package com.garrinia.features.userengagement.facebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class FbUserData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("gender")
    private val gender: String? = null,
    @SerializedName("birthday")
    private val birthDay: String? = null,
    @SerializedName("email")
    val email: String? = null
) : Parcelable {
    /**
     * Reads the six strings in the exact order writeToParcel writes them; changing either order
     * corrupts the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(birthDay)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Matches "male" or "homme" exactly and case-sensitively; a null gender gives false.
     */
    val isMale
        get() = arrayOf("male", "homme").contains(gender)

    /**
     * Only the exact string "female" counts, so every other value, null included, ends up in
     * neither flag.
     */
    val isFemale
        get() = "female" == gender

    val birthdayDate
        get(): Date? {
            // A null birthday gives null, while a string that does not fit MM/dd/yyyy makes parse
            // throw ParseException.
            return birthDay?.let {
                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(it)
            }
        }

    companion object CREATOR : Parcelable.Creator<FbUserData> {
        override fun createFromParcel(parcel: Parcel): FbUserData {
            return FbUserData(parcel)
        }

        override fun newArray(size: Int): Array<FbUserData?> {
            return arrayOfNulls(size)
        }
    }
}
