/*
 * Carries optional past order ids and an optional chat page address to the contact form. They are
 * parceled as an int presence flag, then the PastOrderIds when the flag is 1, then the chat page
 * string.
 */
package com.dornero.router.features.help

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class UnifiedContactFormParameter(
    val pastOrderIds: PastOrderIds? = null,
    val chatWebPage: String? = null,
) : ParcelableParameter {

    /**
     * Reads in write order: a flag of 0 skips PastOrderIds entirely, so the next string read is
     * chatWebPage.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else PastOrderIds.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pastOrderIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pastOrderIds.writeToParcel(parcel, flags)
        }
        parcel.writeString(chatWebPage)
    }

    companion object CREATOR : Parcelable.Creator<UnifiedContactFormParameter> {
        override fun createFromParcel(parcel: Parcel) = UnifiedContactFormParameter(parcel)

        override fun newArray(size: Int): Array<UnifiedContactFormParameter?> = arrayOfNulls(size)
    }
}
