/*
 * Carries a member's address list, which Gson reads from the JSON key addressBook, along with an
 * optional shared delivery-zone hint, and parcels both. The list is written as a typed list of
 * MkpMemberAddress and the hint as a nested Parcelable. The parcel constructor reads them back in
 * that same order, so any reordering must be made on both sides.
 */
package com.garrinia.marketplace.purchase.model.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MkpAddressBook(
    @SerializedName("addressBook")
    var addresses: List<MkpMemberAddress>? = null,
    var commonAddressHint: MkpCommonAddressHint? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(MkpMemberAddress.CREATOR),
        parcel.readParcelable(MkpCommonAddressHint::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(addresses)
        parcel.writeParcelable(commonAddressHint, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MkpAddressBook> {
            override fun createFromParcel(parcel: Parcel): MkpAddressBook {
                return MkpAddressBook(parcel)
            }

            override fun newArray(size: Int): Array<MkpAddressBook?> {
                return arrayOfNulls(size)
            }
        }
    }
}
