/*
 * Holds one data sheet tab (a title, HTML content and a URL, each nullable). It is Parcelable so
 * it can travel in an Intent or Bundle.
 */
package com.garrinia.marketplace.productsheet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DataSheetTab(
    val title: String?,
    val htmlContent: String?,
    val url: String?
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(htmlContent)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataSheetTab> {
            // Reads the three strings in the order writeToParcel wrote them; changing either order
            // would swap fields.
            override fun createFromParcel(p: Parcel) =
                DataSheetTab(p.readString(), p.readString(), p.readString())

            override fun newArray(size: Int): Array<DataSheetTab?> = arrayOfNulls(size)
        }
    }
}
