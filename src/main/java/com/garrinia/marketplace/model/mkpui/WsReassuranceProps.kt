/*
 * Parcelable reassurance block with a nullable title and a nullable list of WsItem. The list goes
 * through the typed-list parcel calls, which use WsItem.CREATOR to rebuild each element in order.
 */
package com.garrinia.marketplace.model.mkpui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WsReassuranceProps(var title: String?,var items: List<WsItem>?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createTypedArrayList(com.garrinia.marketplace.model.mkpui.WsItem.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Written after title to match the read order in the parcel constructor; each element is
        // flattened by its own writeToParcel.
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WsReassuranceProps> {
            override fun createFromParcel(parcel: Parcel): WsReassuranceProps {
                return WsReassuranceProps(parcel)
            }

            override fun newArray(size: Int): Array<WsReassuranceProps?> {
                return arrayOfNulls(size)
            }
        }
    }
}
