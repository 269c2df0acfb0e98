/*
 * Carries the title, summary and labelled link of a ranking legal notice as a Parcelable. The
 * Parcel constructor reads its four strings in the same order writeToParcel writes them.
 */
package com.garrinia.marketplace.catalog.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WsRankingLegalInfo(
    var title: String?,

    var summary: String?,

    var linkLabel: String?,

    var link: String?
) : Parcelable {
    /**
     * Reading order must stay title, summary, linkLabel, link, or the fields would be swapped
     * after unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeString(linkLabel)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    class RankingLegalInfoCreator : Parcelable.Creator<WsRankingLegalInfo> {
        override fun createFromParcel(parcel: Parcel) = WsRankingLegalInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<WsRankingLegalInfo>(size)
    }

    companion object {
        /**
         * Exposed as a static field so the platform can find the creator by name.
         */
        @JvmField
        val CREATOR = RankingLegalInfoCreator()
    }
}
