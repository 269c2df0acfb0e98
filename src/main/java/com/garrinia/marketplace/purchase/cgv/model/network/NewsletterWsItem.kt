/*
 * Holds a newsletter entry's seller ids, brand names and HTML content, and flattens them into a
 * Parcel so the entry can be written out and rebuilt.
 */
package com.garrinia.marketplace.purchase.cgv.model.network

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NewsletterWsItem(
    val sellerIds: List<String>,
    val brandNames: List<String>,
    val htmlContent: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(sellerIds)
        dest.writeStringList(brandNames)
        dest.writeString(htmlContent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsletterWsItem> = object : Parcelable.Creator<NewsletterWsItem> {
            // Reads the fields in the exact order writeToParcel wrote them; each !! throws if a
            // slot holds null, so no item is built with missing data.
            override fun createFromParcel(source: Parcel): NewsletterWsItem {
                return NewsletterWsItem(
                    source.createStringArrayList()!!,
                    source.createStringArrayList()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NewsletterWsItem?> = arrayOfNulls(size)
        }
    }
}
