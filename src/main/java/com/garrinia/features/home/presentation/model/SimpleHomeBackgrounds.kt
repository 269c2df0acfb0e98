/*
 * Pairs a phone and a tablet background, each defaulting to an instance with empty URLs, and
 * compares them by value. Parceling flattens both into the caller's parcel as four consecutive
 * strings with phone first, so the creator must read phone before tablet.
 */
package com.garrinia.features.home.presentation.model

import android.os.Parcel
import android.os.Parcelable

class SimpleHomeBackgrounds(
    val phone: SimpleHomeBackground = SimpleHomeBackground(),
    val tablet: SimpleHomeBackground = SimpleHomeBackground()
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleHomeBackgrounds) return false

        if (phone != other.phone) return false
        if (tablet != other.tablet) return false

        return true
    }

    override fun hashCode(): Int {
        var result = phone.hashCode()
        result = 31 * result + tablet.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimpleHomeBackgrounds(phone=$phone, tablet=$tablet)"
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This calls writeToParcel directly rather than writeParcelable, so no class name is
        // written and readers must know the layout.
        phone.writeToParcel(dest, flags)
        tablet.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SimpleHomeBackgrounds> = SimpleHomeBackgroundsCreator()
    }

    class SimpleHomeBackgroundsCreator : Parcelable.Creator<SimpleHomeBackgrounds> {
        /**
         * Kotlin evaluates arguments left to right, so the first read fills phone and the second
         * fills tablet, matching the write order.
         */
        override fun createFromParcel(source: Parcel) = SimpleHomeBackgrounds(
            SimpleHomeBackground.CREATOR.createFromParcel(source),
            SimpleHomeBackground.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<SimpleHomeBackgrounds?> = arrayOfNulls(size)
    }
}
