/*
 * Holds one portrait and one landscape image URL, both defaulting to empty strings, with value
 * equality over the pair. It writes the two strings to a parcel in that order, and its creator
 * reads them back in the same order. SimpleHomeBackgrounds relies on this when it writes two
 * instances back to back.
 */
package com.garrinia.features.home.presentation.model

import android.os.Parcel
import android.os.Parcelable

class SimpleHomeBackground(
    val portraitImageUrl: String = "",
    val landscapeImageUrl: String = ""
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleHomeBackground) return false

        if (portraitImageUrl != other.portraitImageUrl) return false
        if (landscapeImageUrl != other.landscapeImageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = portraitImageUrl.hashCode()
        result = 31 * result + landscapeImageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimpleHomeBackground(portraitImageUrl=$portraitImageUrl, landscapeImageUrl=$landscapeImageUrl)"
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(portraitImageUrl)
        dest.writeString(landscapeImageUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SimpleHomeBackground> = SimpleHomeBackgroundCreator()
    }

    class SimpleHomeBackgroundCreator : Parcelable.Creator<SimpleHomeBackground> {
        /**
         * Reading consumes exactly two strings, which leaves the parcel positioned for whatever
         * the caller wrote next; the !! throws if either string comes back null.
         */
        override fun createFromParcel(source: Parcel) = SimpleHomeBackground(
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<SimpleHomeBackground?> = arrayOfNulls(size)
    }
}
