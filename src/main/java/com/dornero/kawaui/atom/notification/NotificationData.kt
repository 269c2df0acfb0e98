/*
 * Holds one notification's text, type and icon flag, and is Parcelable so KawaUiNotification can
 * put its queue into a saved-state Bundle. writeToParcel and the private creator must keep the
 * same field order: text, then type name, then icon flag. Equality and hashing cover all three
 * fields.
 */
package com.dornero.kawaui.atom.notification

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

internal class NotificationData(val text: CharSequence, val notificationType: NotificationType, val showIcon: Boolean) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationData> = NotificationDataCreator()
    }

    /** @suppress */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationData) return false

        if (text != other.text) return false
        if (notificationType != other.notificationType) return false
        if (showIcon != other.showIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + notificationType.hashCode()
        result = 31 * result + if (showIcon) 1 else 0
        return result
    }

    override fun toString(): String {
        return "NotificationData(text=$text, notificationType=$notificationType, showIcon=$showIcon)"
    }


    /** @suppress */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // TextUtils keeps the CharSequence form rather than a plain String; the enum is written by
        // name.
        TextUtils.writeToParcel(text, out, flags)
        out.writeString(notificationType.name)
        // Stored as 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(if (showIcon) 1 else 0)
    }

    private class NotificationDataCreator: Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            // valueOf throws if the stored name is not a current NotificationType constant, and !!
            // throws on a null string.
            return NotificationData(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                NotificationType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotificationData?> = arrayOfNulls(size)
    }

}
