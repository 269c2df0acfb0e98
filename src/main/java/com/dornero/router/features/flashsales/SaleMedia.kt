/*
 * Two nullable image URLs, the sale logo and then the header image, are written to a Parcel and
 * read back in that order.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable

data class SaleMedia(
        val saleLogoUrl: String?,
        val saleHeaderImageUrl: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(saleLogoUrl)
            writeString(saleHeaderImageUrl)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleMedia> = SaleMediaCreator()
    }

    private class SaleMediaCreator : Parcelable.Creator<SaleMedia> {
        override fun createFromParcel(parcel: Parcel): SaleMedia {
            return with(parcel) {
                // The arguments are positional, so the first string read becomes saleLogoUrl and
                // the second becomes saleHeaderImageUrl. A null that was written comes back as
                // null.
                SaleMedia(readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<SaleMedia?> = arrayOfNulls(size)
    }
}
