/*
 * Describes where the user goes after picking a country, either a web link or another app, and
 * makes each variant Parcelable by hand so it can be passed as a route parameter. Each variant
 * writes the country's enum name and then one string, and its CREATOR reads them back in that same
 * order.
 */
package com.garrinia.features.countrylist.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.garrinia.features.countrylist.Country

sealed class Redirection : ParcelableParameter {
    abstract val selectedCountry: Country

    data class RedirectionToLink(override val selectedCountry: Country, val url: String) : Redirection() {
        override fun describeContents() = 0

        /**
         * Writes exactly two strings and ignores flags, so createFromParcel must read two strings
         * in this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(selectedCountry.name)
                writeString(url)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RedirectionToLink> {
                // Country.valueOf throws if the stored name matches no constant, and each !!
                // throws if its string was null.
                override fun createFromParcel(parcel: Parcel) = RedirectionToLink(
                    Country.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<RedirectionToLink?> = arrayOfNulls(size)
            }
        }
    }

    data class RedirectionToApp(
        override val selectedCountry: Country,
        val packageName: String
    ) : Redirection() {
        override fun describeContents() = 0

        /**
         * Uses the same two-string layout as RedirectionToLink, with the package name as the
         * second string.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(selectedCountry.name)
                writeString(packageName)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RedirectionToApp> {
                override fun createFromParcel(parcel: Parcel) = RedirectionToApp(
                    Country.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<RedirectionToApp?> = arrayOfNulls(size)
            }
        }
    }
}
