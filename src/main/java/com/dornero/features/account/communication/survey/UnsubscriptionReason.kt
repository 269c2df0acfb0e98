/*
 * A reason with an id and a display name, parcelled by hand so that a list of them fits in a
 * fragment's argument Bundle. writeToParcel and createFromParcel must keep the same field order:
 * id, then name.
 */
package com.dornero.features.account.communication.survey

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UnsubscriptionReason(
    val id: Int,
    val name: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<UnsubscriptionReason> {

        override fun createFromParcel(parcel: Parcel) =
            UnsubscriptionReason(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<UnsubscriptionReason>(size)
    }
}
