/*
 * Holds one product's return quantity, optional id, value and editable reason description, and
 * parcels them in a fixed order that the creator reads back in the same sequence.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

data class RevampReturnProductDetailPresentation(
    val quantity: Int,
    val id: Long? = null,
    val value: String = "",
    var reasonDescription : String = ""
) : Parcelable {

    class ReturnProductDetailPresentationCreator : Parcelable.Creator<RevampReturnProductDetailPresentation> {
        override fun createFromParcel(parcel: Parcel): RevampReturnProductDetailPresentation {
            return RevampReturnProductDetailPresentation(
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The flag written before id lets a null id survive the round trip; only a 1
                    // means a long follows.
                    parcel.readLong()
                },
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RevampReturnProductDetailPresentation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel: quantity, id flag and optional id, value, then
     * reasonDescription.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(value)
        parcel.writeString(reasonDescription)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RevampReturnProductDetailPresentation> =
            ReturnProductDetailPresentationCreator()
    }
}
