/*
 * Carries a dialog's title and text through a Parcel, and writeToParcel and CREATOR must handle
 * the two strings in the same order.
 */
package com.garrinia.dialogs.route

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

public data class DialogActivityParameter(
    val title: String,
    val text: String
) : ParcelableParameter {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The title is written first and createFromParcel reads it back first, so swapping
            // these lines would swap the title and the text.
            writeString(title)
            writeString(text)
        }
    }

    public companion object {

        /**
         * A CREATOR implementation
         *
         * @see Creator
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<DialogActivityParameter> =
            object : Parcelable.Creator<DialogActivityParameter> {
                override fun createFromParcel(source: Parcel): DialogActivityParameter =
                    DialogActivityParameter(
                        source.readString()!!,
                        source.readString()!!
                    )

                override fun newArray(size: Int): Array<DialogActivityParameter?> =
                    arrayOfNulls(size)
            }
    }
}
