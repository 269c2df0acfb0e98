/*
 * Parcelable label and key pair, either of which may be null. The writer and the Parcel
 * constructor must use the same field order, label then key.
 */
package com.garrinia.marketplace.catalog.sort

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
internal data class WsCatalogSort(
    val label: String?,
    val key: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(label)
        writeString(key)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up the companion named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<WsCatalogSort> {

        override fun createFromParcel(parcel: Parcel): WsCatalogSort =
            WsCatalogSort(parcel)

        override fun newArray(size: Int): Array<WsCatalogSort?> =
            arrayOfNulls(size)
    }
}
