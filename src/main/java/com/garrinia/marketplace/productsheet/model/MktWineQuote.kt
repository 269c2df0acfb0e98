/*
 * Holds a quote with its author and the author's description, parcelled as three strings in
 * declaration order.
 */
package com.garrinia.marketplace.productsheet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MktWineQuote(
    var content: String?,
    val author: String?,
    val authorDescription: String?
) : Parcelable {
    /**
     * True only when all three fields are non-null; empty strings still count as displayable.
     */
    fun isDisplayable(): Boolean = content != null &&
            author != null &&
            authorDescription != null

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
        out.writeString(author)
        out.writeString(authorDescription)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MktWineQuote> {
            override fun createFromParcel(p: Parcel) = MktWineQuote(
                p.readString(),
                p.readString(),
                p.readString()
            )

            override fun newArray(size: Int): Array<MktWineQuote?> = arrayOfNulls(size)
        }
    }
}
