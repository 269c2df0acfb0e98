/*
 * Parcelable argument for the account form that carries an optional address. writeToParcel and
 * CREATOR must use the same order: first a presence flag (0 for null, 1 for present), then the
 * address's own fields only when present. createFromParcel reads the flag and calls
 * AddressFormParameter.CREATOR only for a nonzero flag.
 */
package com.dornero.features.address.editing.ui.account

import android.os.Parcel
import android.os.Parcelable
import com.dornero.features.address.editing.ui.common.AddressFormFragmentParameter
import com.dornero.features.address.editing.ui.common.AddressFormParameter

internal data class AccountFormFragmentParameter(
    override val address: AddressFormParameter?
) : Parcelable, AddressFormFragmentParameter {
    /**
     * Declared in the body, so it is not written to the parcel and comes back false after
     * unparceling. It also takes no part in the data class equals, hashCode or copy.
     */
    var defaultAddress = false

    override fun isMainAddress() = defaultAddress

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flag)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AccountFormFragmentParameter> {
        override fun createFromParcel(parcel: Parcel): AccountFormFragmentParameter {
            return AccountFormFragmentParameter(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AddressFormParameter.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<AccountFormFragmentParameter?> {
            return arrayOfNulls(size)
        }
    }
}
