/*
 * Carries the post-sales form's starting address and two flags as a Parcelable with hand-written
 * parcel code. isMainAddress reports the firstTimeAddress flag.
 */
package com.dornero.features.address.editing.ui.postsales

import android.os.Parcel
import android.os.Parcelable
import com.dornero.features.address.editing.ui.common.AddressFormFragmentParameter
import com.dornero.features.address.editing.ui.common.AddressFormParameter

data class PostSalesFormFragmentParameter(
    override val address: AddressFormParameter?,
    val firstTimeAddress: Boolean,
    val isPickupPointsAvailable: Boolean
) : AddressFormFragmentParameter, Parcelable {
    override fun isMainAddress() = firstTimeAddress


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 marker precedes the optional address so the reader knows whether to read one.
        // The field order must match createFromParcel.
        address?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (firstTimeAddress) 1 else 0)
        parcel.writeInt(if (isPickupPointsAvailable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostSalesFormFragmentParameter> {
        /**
         * Arguments are evaluated left to right, matching the write order: marker and address,
         * then firstTimeAddress, then isPickupPointsAvailable.
         */
        override fun createFromParcel(parcel: Parcel): PostSalesFormFragmentParameter =
            PostSalesFormFragmentParameter(
                if (parcel.readInt() == 0) null else AddressFormParameter.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<PostSalesFormFragmentParameter?> = arrayOfNulls(size)
    }
}
