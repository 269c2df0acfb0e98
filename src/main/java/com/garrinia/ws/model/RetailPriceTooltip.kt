/*
 * A tooltip with a description and an optional nested Modal, flattened into one Parcel.
 */
package com.garrinia.ws.model

import android.os.Parcel
import android.os.Parcelable

data class RetailPriceTooltip(
    val description: String,
    val modal: Modal?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)

        // Writes a presence flag before the modal's fields: 1 with the modal, 0 without.
        // createFromParcel reads this flag to decide whether to call Modal.CREATOR, so both sides
        // must stay in step.
        modal?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RetailPriceTooltip> {
        override fun createFromParcel(parcel: Parcel) = RetailPriceTooltip(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else Modal.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<RetailPriceTooltip?> = arrayOfNulls(size)
    }
}
