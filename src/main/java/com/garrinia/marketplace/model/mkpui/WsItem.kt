/*
 * Parcelable pair of nullable title and content strings. The parcel constructor reads the two
 * strings in the same order that writeToParcel writes them, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.garrinia.marketplace.model.mkpui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WsItem(var title: String? = "", var content: String? = "") : Parcelable {
    /**
     * Reads title then content, so any field added must be written and read at the same position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WsItem> {
            override fun createFromParcel(parcel: Parcel): WsItem {
                return WsItem(parcel)
            }

            override fun newArray(size: Int): Array<WsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
