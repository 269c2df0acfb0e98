/*
 * Holds the text and URL of a marketing insert's call to action. It is parceled as two strings,
 * content then url, and CREATOR reads them back in that order.
 */
package com.garrinia.features.operation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MarketingInsertCallToActionOptions(
    val content: String,
    val url: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketingInsertCallToActionOptions> {
            override fun createFromParcel(parcel: Parcel): MarketingInsertCallToActionOptions {
                // Kotlin evaluates arguments left to right, so the first string read becomes
                // content and the second becomes url.
                return MarketingInsertCallToActionOptions(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MarketingInsertCallToActionOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
