/*
 * Bundles a set of notification ids, the changed items and the display texts of one message, and
 * parcels them as a unit. writeToParcel and the parcel constructor must keep the same field order:
 * the int array, the typed item list, the type, then the four strings. Items are parceled through
 * NotificationItem.CREATOR, so NotificationItem's own field order applies inside the list. equals
 * and hashCode are written out by hand so that two messages whose id arrays have equal contents
 * still match.
 */
package com.garrinia.marketplace.purchase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NotificationMessage(
    var notificationIds: IntArray,
    var items: List<NotificationItem>,
    var notificationType: Int,
    var messageTitle: String,
    var messageBody: String,
    var messageFormattedItem: String,
    var messageButton: String,
) : Parcelable {
    /**
     * A missing array, list or string falls back to an empty value, so every field is non-null
     * after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.createIntArray() ?: IntArray(0),
        parcel.createTypedArrayList(NotificationItem.CREATOR) ?: emptyList(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    // Compares the id array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationMessage) return false
        if (!notificationIds.contentEquals(other.notificationIds)) return false
        if (items != other.items) return false
        if (notificationType != other.notificationType) return false
        if (messageTitle != other.messageTitle) return false
        if (messageBody != other.messageBody) return false
        if (messageFormattedItem != other.messageFormattedItem) return false
        if (messageButton != other.messageButton) return false
        return true
    }

    /**
     * Uses the array's content hash, so any two messages that equals treats as equal get the same
     * hash. Each later field is folded in with the factor 31. For example, ids [1] start the
     * result at 32 (31*1+1).
     */
    override fun hashCode(): Int {
        var result = notificationIds.contentHashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + notificationType
        result = 31 * result + messageTitle.hashCode()
        result = 31 * result + messageBody.hashCode()
        result = 31 * result + messageFormattedItem.hashCode()
        result = 31 * result + messageButton.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeIntArray(notificationIds)
        dest.writeTypedList(items)
        dest.writeInt(notificationType)
        dest.writeString(messageTitle)
        dest.writeString(messageBody)
        dest.writeString(messageFormattedItem)
        dest.writeString(messageButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationMessage> {
            override fun createFromParcel(parcel: Parcel): NotificationMessage {
                return NotificationMessage(parcel)
            }

            override fun newArray(size: Int): Array<NotificationMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
