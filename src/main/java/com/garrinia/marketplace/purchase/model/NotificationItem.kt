/*
 * Holds one product's change as a pair of old and new text values and moves it between Android
 * components through a Parcel. The parcel constructor reads the three strings in the same order
 * that writeToParcel writes them.
 */
package com.garrinia.marketplace.purchase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NotificationItem(
    var productName: String,
    var oldValue: String,
    var newValue: String,
) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, so all three fields stay
     * non-null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productName)
        dest.writeString(oldValue)
        dest.writeString(newValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationItem> {
            override fun createFromParcel(parcel: Parcel): NotificationItem {
                return NotificationItem(parcel)
            }

            override fun newArray(size: Int): Array<NotificationItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
