/*
 * Parcels an Option's value and its nullable minAmount, using an int presence flag that
 * OptionParcelableCreator checks before reading the second double.
 */
package com.dornero.orderpipe.common.model

import android.os.Parcel
import android.os.Parcelable
import com.dornero.orderpipe.abstraction.dto.Option

data class OptionParcelableModel(
    override val value: Double = 0.0,
    override val minAmount: Double? = null,
) : Option,
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(value)
        // Flag 0 means null and no double follows. Flag 1 comes before the value, so minAmount
        // 25.0 writes the value, then 1, then 25.0.
        if (minAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(minAmount)
        }
    }

    companion object {
        @JvmField
        val CREATOR = OptionParcelableCreator()
    }

    class OptionParcelableCreator : Parcelable.Creator<OptionParcelableModel> {
        override fun createFromParcel(parcel: Parcel): OptionParcelableModel {
            val value = parcel.readDouble()
            // Any nonzero flag leads to reading a double, which matches the 1 written by
            // writeToParcel.
            val min = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }

            return OptionParcelableModel(value, min)
        }

        override fun newArray(size: Int) = arrayOfNulls<OptionParcelableModel?>(size)
    }
}
