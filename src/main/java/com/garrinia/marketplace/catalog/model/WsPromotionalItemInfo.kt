/*
 * Holds the texts, links and link type of a promotional catalog item and makes them Parcelable.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances from a parcel.
 */
package com.garrinia.marketplace.catalog.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WsPromotionalItemInfo(
    var title: String? = null,
    var content: String? = null,
    var aboutUrl: String? = null,
    var callToActionText: String? = null,
    var callToActionLink: String? = null,
    var callToActionLinkType: Int? = null
) : Parcelable {
    /**
     * Strings are read in declaration order; readValue restores the link type as a nullable Int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(aboutUrl)
        parcel.writeString(callToActionText)
        parcel.writeString(callToActionLink)
        // writeValue records a type marker with the value, so a null link type survives the round
        // trip as null instead of zero.
        parcel.writeValue(callToActionLinkType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class PromotionalItemInfoCreator : Parcelable.Creator<WsPromotionalItemInfo> {
        override fun createFromParcel(parcel: Parcel) = WsPromotionalItemInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<WsPromotionalItemInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR = PromotionalItemInfoCreator()
    }
}
