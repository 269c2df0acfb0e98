/*
 * Groups a product's id, pricing, image URL, title, optional sale logo URL and tracking info so it
 * can be passed as a ParcelableParameter. Writing and reading walk the fields in the same order.
 * The nested Pricing and ProductTrackingInfo write and read their own parts of the parcel.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dornero.vpcore.route.link.ParcelableParameter

@Keep
data class ProductInfo(
    val id: String,
    val pricing: Pricing,
    val imageUrl: String,
    val title: String,
    val saleLogoUrl: String?,
    val trackingInfo: ProductTrackingInfo
) : ParcelableParameter {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        pricing.writeToParcel(dest, flags)
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(saleLogoUrl)
        trackingInfo.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            return ProductInfo(
                parcel.readString()!!,
                Pricing.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                ProductTrackingInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }
}
