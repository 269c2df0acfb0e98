/*
 * Describes one form page by step name, optional result and field list, and moves it through an
 * Android Parcel.
 */
package com.garrinia.features.userengagement.registration.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PageModel constructor(
    val stepName: String,
    val pageResult: String? = null,
    val fields: List<RegistrationFieldModel>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(stepName)
        out.writeString(pageResult)
        out.writeInt(fields.size)
        // The count goes first so createFromParcel knows how many fields to read; writeParcelable
        // also stores each field's class name, which readParcelable resolves with this class's
        // loader.
        fields.forEach { out.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PageModel> {
        override fun createFromParcel(parcel: Parcel): PageModel {
            return PageModel(
                parcel.readString()!!,
                parcel.readString(),
                (0 until parcel.readInt()).map {
                    // A null entry in the parcel makes the !! throw.
                    parcel.readParcelable<RegistrationFieldModel>(
                        PageModel::class.java.classLoader
                    )!!
                })
        }

        override fun newArray(size: Int): Array<PageModel?> {
            return arrayOfNulls(size)
        }
    }
}
