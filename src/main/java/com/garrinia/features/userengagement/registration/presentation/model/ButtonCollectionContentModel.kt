/*
 * Holds one selectable entry of a button collection: a title, a mutable value from Valuable, a
 * field value and a checked flag, and carries all four through an Android Parcel.
 */
package com.garrinia.features.userengagement.registration.presentation.model

import android.os.Parcel
import android.os.Parcelable

class ButtonCollectionContentModel constructor (
    val title: Int,
    override var value: String = "",
    val fieldValue: Int,
    var isChecked: Boolean
): Parcelable, Valuable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(title)
        out.writeString(value)
        out.writeInt(fieldValue)
        // Parcel has no boolean write here, so isChecked goes out as 1 or 0, and createFromParcel
        // reads the four values back in this same order.
        out.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ButtonCollectionContentModel> {
        override fun createFromParcel(parcel: Parcel): ButtonCollectionContentModel {
            // The value was written as a non-null string, so the !! only throws on a parcel whose
            // layout differs from writeToParcel.
            return ButtonCollectionContentModel(parcel.readInt(), parcel.readString()!!,
                parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ButtonCollectionContentModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ButtonCollectionContentModel) return false

        if (title != other.title) return false
        if (value != other.value) return false
        if (fieldValue != other.fieldValue) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    /**
     * Fields are combined in declaration order; for example, title 2, value "", fieldValue 5 and
     * unchecked give 62, then 1927, then 59737.
     */
    override fun hashCode(): Int {
        var result = title
        result = 31 * result + value.hashCode()
        result = 31 * result + fieldValue
        result = 31 * result + if (isChecked) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ButtonCollectionContentModel(title=$title, value=$value, fieldValue=$fieldValue, isChecked=$isChecked)"
    }
}
