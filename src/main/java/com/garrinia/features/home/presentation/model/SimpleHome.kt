/*
 * Immutable, parcelable summary of a home: its identity, names, optional color, phone and tablet
 * backgrounds, and two feature flags. Equality and hashing cover all seven fields, and a null
 * color hashes as 0. writeToParcel and SimpleHomeCreator must keep exactly the same field order,
 * because the parcel is read back by position with no field tags.
 */
package com.garrinia.features.home.presentation.model

import android.os.Parcel
import android.os.Parcelable

class SimpleHome(
    override val id: Long,
    override val displayName: String,
    override val upperDisplayName: String,
    override val universeColor: Int?,
    override val backgrounds: SimpleHomeBackgrounds,
    override val hasPremiumSection: Boolean,
    override val hasProductSubmodule: Boolean
) : HomeBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleHome) return false

        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (upperDisplayName != other.upperDisplayName) return false
        if (universeColor != other.universeColor) return false
        if (backgrounds != other.backgrounds) return false
        if (hasPremiumSection != other.hasPremiumSection) return false
        if (hasProductSubmodule != other.hasProductSubmodule) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + upperDisplayName.hashCode()
        result = 31 * result + (universeColor?.hashCode() ?: 0)
        result = 31 * result + backgrounds.hashCode()
        result = 31 * result + (if (hasPremiumSection) 1 else 0)
        result = 31 * result + (if (hasProductSubmodule) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SimpleHome(id=$id, displayName=$displayName, upperDisplayName=$upperDisplayName, universeColor=$universeColor, " +
            "backgrounds=$backgrounds, hasPremiumSection=$hasPremiumSection, hasProductSubmodule=$hasProductSubmodule)"
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(displayName)
        dest.writeString(upperDisplayName)
        // The color is copied into a local so the null check smart-casts, and a leading 0 or 1
        // flag tells the reader whether a color int follows.
        val color = universeColor
        if (color == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(color)
        }
        // The backgrounds are written inline rather than as a nested Parcelable, so the creator
        // reads them through SimpleHomeBackgrounds.CREATOR directly.
        backgrounds.writeToParcel(dest, flags)
        dest.writeInt(if (hasPremiumSection) 1 else 0)
        dest.writeInt(if (hasProductSubmodule) 1 else 0)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild SimpleHome instances from a
         * parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<SimpleHome> = SimpleHomeCreator()
    }

    class SimpleHomeCreator : Parcelable.Creator<SimpleHome> {
        /**
         * The arguments are evaluated in write order; when the color flag reads 0, the second
         * readInt is skipped, which keeps the later reads aligned.
         */
        override fun createFromParcel(source: Parcel) = SimpleHome(
            source.readLong(),
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null else source.readInt(),
            SimpleHomeBackgrounds.CREATOR.createFromParcel(source),
            source.readInt() != 0,
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<SimpleHome?> = arrayOfNulls(size)
    }
}
