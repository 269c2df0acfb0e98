/*
 * Pairs a product picture URL with a viewer URL, either of which may be null, and makes the pair
 * Parcelable.
 */
package com.garrinia.marketplace.productsheet.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class.
 */
@Keep
data class ProductPicture(
    val pictureUrl: String?,
    val viewerUrl: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Order matters: createFromParcel reads pictureUrl first and viewerUrl second.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pictureUrl)
        out.writeString(viewerUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPicture> = object : Parcelable.Creator<ProductPicture> {
            override fun createFromParcel(parcel: Parcel) = ProductPicture(
                pictureUrl = parcel.readString(),
                viewerUrl = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductPicture?>(size)
        }
    }
}
