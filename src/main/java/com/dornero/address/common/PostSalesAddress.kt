/*
 * Parcelable value that carries a post-sales address between screens. writeToParcel writes the
 * fields in one fixed order, and PostSalesAddressCreator reads them back in that same order to
 * rebuild the object. The boolean is stored as an int.
 */
package com.dornero.address.common

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class PostSalesAddress(
        val id: String,
        val addressExtraZipCity: String,
        val addressDetails: String,
        val contactFullName: String,
        val contactPhone: String,
        val isFavouriteAddress: Boolean,
        val zipCode: String) : ParcelableParameter {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(addressExtraZipCity)
        out.writeString(addressDetails)
        out.writeString(contactFullName)
        out.writeString(contactPhone)
        // The flag is written as 1 or 0, and createFromParcel turns any non-zero int back into
        // true.
        out.writeInt(if (isFavouriteAddress) 1 else 0)
        out.writeString(zipCode)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PostSalesAddress> = PostSalesAddressCreator()
    }

    class PostSalesAddressCreator : Parcelable.Creator<PostSalesAddress> {
        /**
         * Each read must match the write order in writeToParcel. Each `!!` throws if a null string
         * was written in that slot.
         */
        override fun createFromParcel(parcel: Parcel): PostSalesAddress {
            return PostSalesAddress(
                    id = parcel.readString()!!,
                    addressExtraZipCity = parcel.readString()!!,
                    addressDetails = parcel.readString()!!,
                    contactFullName = parcel.readString()!!,
                    contactPhone = parcel.readString()!!,
                    isFavouriteAddress = parcel.readInt() != 0,
                    zipCode = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PostSalesAddress?> =
                arrayOfNulls(size)
    }
}
