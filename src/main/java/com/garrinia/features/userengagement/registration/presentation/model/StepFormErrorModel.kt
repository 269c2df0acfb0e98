/*
 * Holds an error's text as an Int with an analytics type string, and gives both Parcel support and
 * value-based equality so DateErrorModel and RegexErrorModel can nest it.
 */
package com.garrinia.features.userengagement.registration.presentation.model

import android.os.Parcel
import android.os.Parcelable

class StepFormErrorModel constructor(
    val errorText: Int,
    val analyticErrorType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(errorText)
        out.writeString(analyticErrorType)
    }

    companion object CREATOR : Parcelable.Creator<StepFormErrorModel> {
        override fun createFromParcel(parcel: Parcel): StepFormErrorModel {
            // Reads errorText and then analyticErrorType, the order writeToParcel uses.
            // DateErrorModel and RegexErrorModel call this directly on their own parcel, so these
            // two fields must stay the only data written here.
            return StepFormErrorModel(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StepFormErrorModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is StepFormErrorModel) return false

        if (errorText != other.errorText) return false
        if (analyticErrorType != other.analyticErrorType) return false

        return true
    }

    /**
     * For example, errorText 1 with an empty type gives 31*1+0 = 31.
     */
    override fun hashCode(): Int {
        var result = errorText
        result = 31 * result + analyticErrorType.hashCode()
        return result
    }

    override fun toString(): String {
        return "StepFormErrorModel(errorText=$errorText, analyticErrorType=$analyticErrorType)"
    }
}
