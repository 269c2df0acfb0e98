/*
 * Pairs a regex string with an error model and carries both through an Android Parcel.
 */
package com.garrinia.features.userengagement.registration.presentation.model

import android.os.Parcel
import android.os.Parcelable

class RegexErrorModel constructor(
    val regex: String,
    val error: StepFormErrorModel
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(regex)
        // The error is written inline, with no class name or null marker, so createFromParcel
        // reads it back with StepFormErrorModel.createFromParcel straight after the regex;
        // changing either order breaks reading.
        error.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<RegexErrorModel> {
        override fun createFromParcel(parcel: Parcel): RegexErrorModel {
            return RegexErrorModel(
                parcel.readString()!!,
                StepFormErrorModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RegexErrorModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two instances are equal when their regex strings match and their errors are equal under
     * StepFormErrorModel.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is RegexErrorModel) return false

        if (regex != other.regex) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = regex.hashCode()
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "RegexErrorModel(regex=$regex, error=$error)"
    }
}
