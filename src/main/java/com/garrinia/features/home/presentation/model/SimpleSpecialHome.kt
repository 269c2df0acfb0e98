/*
 * Parcelable snapshot of a special home's basic fields; writeToParcel and CREATOR must handle the
 * fields in exactly the same order, or every later field is read from the wrong place.
 */
package com.garrinia.features.home.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The stored form of a special home; it never has a product submodule. Parcelled like SimpleHome.
 */
data class SimpleSpecialHome(
    override val id: Long,
    override val displayName: String,
    override val upperDisplayName: String,
    override val universeColor: Int?,
    override val backgrounds: SimpleHomeBackgrounds,
    override val hasPremiumSection: Boolean
) : HomeBase() {
    override val hasProductSubmodule: Boolean
        get() = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(displayName)
        dest.writeString(upperDisplayName)
        // The nullable colour is written as a flag first; for example, null writes only 0, while 5
        // writes 1 and then 5.
        val color = universeColor
        if (color == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(color)
        }
        // The nested backgrounds write into the same parcel, so CREATOR must read them right after
        // the colour.
        backgrounds.writeToParcel(dest, flags)
        dest.writeInt(if (hasPremiumSection) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SimpleSpecialHome> = object : Parcelable.Creator<SimpleSpecialHome> {
            // Reads in write order; a colour flag of 0 means null, and any other flag means a
            // second int follows.
            override fun createFromParcel(source: Parcel) = SimpleSpecialHome(
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else source.readInt(),
                SimpleHomeBackgrounds.CREATOR.createFromParcel(source),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<SimpleSpecialHome?> = arrayOfNulls(size)
        }
    }
}
