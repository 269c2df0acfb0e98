/*
 * Defines two stateless subtypes of a sealed Parcelable, so callers can branch over exactly these
 * cases. Each subtype keeps one shared instance in its companion. Its creator returns that
 * instance instead of building a new object, so an unparcelled value is the same object as
 * instance. Each writes a single int, and the creator reads that int and ignores it. Neither
 * overrides equals, so comparison is by identity; this matches only for values taken from instance
 * or from the creator.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable

sealed class SealedParameter : Parcelable {
    class HomeParameter : SealedParameter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Placeholder value; the shared instance carries no state.
            out.writeInt(1)
        }

        private class HomeParameterCreator : Parcelable.Creator<HomeParameter> {
            override fun newArray(size: Int): Array<HomeParameter?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): HomeParameter {
                // Consumes the int that writeToParcel wrote, so a read that follows in the same
                // parcel starts at the right position.
                parcel.readInt()
                return instance
            }
        }

        companion object {
            @JvmField()
            val CREATOR: Parcelable.Creator<HomeParameter> = HomeParameterCreator()

            /**
             * Shared value returned by every createFromParcel call.
             */
            val instance = HomeParameter()
        }
    }

    class CatalogParameter : SealedParameter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Placeholder value; the shared instance carries no state.
            out.writeInt(1)
        }

        private class CatalogParameterCreator : Parcelable.Creator<CatalogParameter> {
            override fun newArray(size: Int): Array<CatalogParameter?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): CatalogParameter {
                // Same as for HomeParameter: the int is read to keep the parcel position aligned,
                // then discarded.
                parcel.readInt()
                return instance
            }
        }

        companion object {
            @JvmField()
            val CREATOR: Parcelable.Creator<CatalogParameter> = CatalogParameterCreator()

            /**
             * Shared value returned by every createFromParcel call.
             */
            val instance = CatalogParameter()
        }
    }
}
