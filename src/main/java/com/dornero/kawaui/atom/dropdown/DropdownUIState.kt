/*
 * Holds a dropdown's text fields, flags, items and sheet visibility so they survive saving and
 * restoring view state through a Parcel.
 */
package com.dornero.kawaui.atom.dropdown

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

internal data class DropdownUIState(
    val isErrorEnabled: Boolean,
    val errorMessage: CharSequence,
    val isHintEnabled: Boolean,
    val hintMessage: CharSequence,
    val dropdownText: CharSequence,
    val itemsList: List<String>?,
    val dropDownVisible: Boolean,
    val title: CharSequence?,
    val isDropdownEnabled: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the constructor argument order read in createFromParcel.
     * Booleans travel as 1 or 0, and text goes through TextUtils so parcelable spans are kept.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (isErrorEnabled) 1 else 0)
            TextUtils.writeToParcel(errorMessage, this, flags)
            writeInt(if (isHintEnabled) 1 else 0)
            TextUtils.writeToParcel(hintMessage, this, flags)
            TextUtils.writeToParcel(dropdownText, this, flags)
            // A null list is written as a marker, and createStringArrayList reads it back as null.
            writeStringList(itemsList)
            writeInt(if (dropDownVisible) 1 else 0)
            TextUtils.writeToParcel(title, this, flags)
            writeInt(if (isDropdownEnabled) 1 else 0)
        }
    }

    /**
     * Named CREATOR so the platform finds it when unparcelling; each read consumes the next value
     * written by writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<DropdownUIState> {
        override fun createFromParcel(parcel: Parcel): DropdownUIState {
            return DropdownUIState(
                parcel.readInt() != 0,
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DropdownUIState?> = arrayOfNulls(size)
    }
}
