/*
 * Holds the quantity, id and reason text of one product's return and moves them through a Parcel.
 * writeToParcel writes an int, a long and a string in that order, and CREATOR.createFromParcel
 * reads them back in the same order. ProductPresentation calls both inline whenever its
 * returnProductDetails is present, and equals and hashCode use all three fields.
 */
package com.dornero.features.returns.returns.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

class ReturnProductDetailPresentation(
        val quantity: Int,
        val id: Long,
        var reasonDescription: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnProductDetailPresentation> =
            object : Parcelable.Creator<ReturnProductDetailPresentation> {
                // Reads must mirror writeToParcel: the int quantity, then the long id, then
                // reasonDescription; readString()!! throws if a null string was written.
                override fun createFromParcel(parcel: Parcel): ReturnProductDetailPresentation {
                    return ReturnProductDetailPresentation(
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ReturnProductDetailPresentation?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(quantity)
        out.writeLong(id)
        out.writeString(reasonDescription)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReturnProductDetailPresentation) return false

        if (quantity != other.quantity) return false
        if (id != other.id) return false
        if (reasonDescription != other.reasonDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from quantity itself, then folds in id and reasonDescription with factor 31,
        // matching the fields that equals compares.
        var result = quantity
        result = 31 * result + id.hashCode()
        result = 31 * result + reasonDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReturnProductDetailPresentation(quantity=$quantity, id=$id, reasonDescription=$reasonDescription)"
    }

}
