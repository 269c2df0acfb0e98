/*
 * Parameter for the marketplace home activity, parcelled as two ints: saleId, then
 * fromCancelledCart as 1 or 0.
 */
package com.dornero.router.features.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class MktHomeActivityParameter(
    val saleId: Int,
    val fromCancelledCart: Boolean
) : ParcelableParameter {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(saleId)
        out.writeInt(if (fromCancelledCart) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MktHomeActivityParameter> = object : Parcelable.Creator<MktHomeActivityParameter> {
            // Named arguments are evaluated in source order, so saleId is read before the flag,
            // matching writeToParcel; any nonzero int decodes as true.
            override fun createFromParcel(parcel: Parcel) = MktHomeActivityParameter(
                saleId = parcel.readInt(),
                fromCancelledCart = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<MktHomeActivityParameter?> = arrayOfNulls(size)
        }

    }

}
