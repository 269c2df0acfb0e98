/*
 * Holds the identifying details of a sale operation and writes them to and reads them from an
 * Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, because a Parcel stores values by position and has no field names.
 */
package com.garrinia.features.cart

import android.os.Parcel
import android.os.Parcelable

class CartOperation internal constructor(
    val operationFullName: String,
    val operationCode: String,
    val operationCategory: Int,
    val operationOpeningTimeOfDay: Int,
    val operationSaleSector: Int?,
    val operationSaleSubSector: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.operationFullName)
        dest.writeString(this.operationCode)
        dest.writeInt(this.operationCategory)
        dest.writeInt(this.operationOpeningTimeOfDay)
        // Each nullable Int is written as a 0/1 presence flag, followed by the value only when
        // present. For example, a null sector with sub-sector 5 writes 0, 1, 5.
        if (operationSaleSector == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.operationSaleSector)
        }

        if (operationSaleSubSector == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.operationSaleSubSector)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CartOperation> = object : Parcelable.Creator<CartOperation> {
            // A null string in the parcel makes the non-null assertions throw.
            override fun createFromParcel(source: Parcel): CartOperation = CartOperation(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )

            override fun newArray(size: Int): Array<CartOperation?> = arrayOfNulls(size)
        }
    }
}
