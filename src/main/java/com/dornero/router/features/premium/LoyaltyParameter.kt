/*
 * A sealed set of three loyalty variants, each a singleton object with its own parcel code. Each
 * variant writes the int 1, and its creator reads one int, discards it and returns the same
 * singleton, so object identity survives a round trip. The subtype itself is not written here; it
 * is recovered only when a caller records the class name, as writeParcelable does.
 */
package com.dornero.router.features.premium

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

sealed class LoyaltyParameter : ParcelableParameter {
    object AlternateLoyaltyParameter : LoyaltyParameter() {
        @JvmField
        val CREATOR: Parcelable.Creator<AlternateLoyaltyParameter> = object : Parcelable.Creator<AlternateLoyaltyParameter> {
            override fun createFromParcel(parcel: Parcel): AlternateLoyaltyParameter {
                // The int is read only to stay aligned with writeToParcel; its value is not
                // checked.
                @Suppress("UNUSED_VARIABLE") val ignored = parcel.readInt()
                return AlternateLoyaltyParameter
            }

            override fun newArray(size: Int) = arrayOfNulls<AlternateLoyaltyParameter>(size)
        }

        /**
         * Must stay paired with the single readInt in CREATOR, because writing more or fewer
         * values would shift every later read from the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0
    }

    object BasicLoyaltyParameter : LoyaltyParameter() {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicLoyaltyParameter> = object : Parcelable.Creator<BasicLoyaltyParameter> {
            override fun createFromParcel(parcel: Parcel): BasicLoyaltyParameter {
                @Suppress("UNUSED_VARIABLE") val ignored = parcel.readInt()
                return BasicLoyaltyParameter
            }

            override fun newArray(size: Int) = arrayOfNulls<BasicLoyaltyParameter>(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0
    }

    object DefaultLoyaltyParameter : LoyaltyParameter() {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultLoyaltyParameter> = object : Parcelable.Creator<DefaultLoyaltyParameter> {
            override fun createFromParcel(parcel: Parcel): DefaultLoyaltyParameter {
                @Suppress("UNUSED_VARIABLE") val ignored = parcel.readInt()
                return DefaultLoyaltyParameter
            }

            override fun newArray(size: Int) = arrayOfNulls<DefaultLoyaltyParameter>(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0
    }
}
