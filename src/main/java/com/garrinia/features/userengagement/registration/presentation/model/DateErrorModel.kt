/*
 * Pairs an age limit with an error model and carries both through an Android Parcel, writing the
 * error's fields inline after the limit.
 */
package com.garrinia.features.userengagement.registration.presentation.model

import android.os.Parcel
import android.os.Parcelable

class DateErrorModel constructor(
    val limitAge: Int,
    val error: StepFormErrorModel
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(limitAge)
        // The error is written inline rather than with writeParcelable, so no class name or null
        // marker comes before its fields, and createFromParcel must read them with
        // StepFormErrorModel.createFromParcel right after the limit.
        error.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<DateErrorModel> {
        override fun createFromParcel(parcel: Parcel): DateErrorModel {
            return DateErrorModel(
                parcel.readInt(),
                StepFormErrorModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DateErrorModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is DateErrorModel) return false

        if (limitAge != other.limitAge) return false
        // Equality of the nested error uses StepFormErrorModel.equals, which compares its text and
        // analytics type.
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = limitAge
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "DateErrorModel(limitAge=$limitAge, error=$error)"
    }
}
