/*
 * Parameter for the marketplace product sheet activity: a focused productId plus a list of product
 * ids, saleId, saleType and a cancelled-cart flag. Both the secondary constructor and the primary
 * default fill productIds with just productId.
 */
package com.dornero.router.features.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class MktProductSheetActivityParameter(
    val productId: String,
    val saleId: Int = -1,
    val saleType: Int,
    val productIds: List<String> = listOf(productId),
    val fromCancelledCart: Boolean
) : ParcelableParameter {

    // Fallback constructor with only one product.
    constructor(
        productId: String,
        saleId: Int,
        saleType: Int,
        fromCancelledCart: Boolean
    ) : this(
        productId,
        saleId,
        saleType,
        listOf(productId),
        fromCancelledCart
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in constructor order, which lets createFromParcel rebuild the object
        // with positional arguments.
        out.writeString(this.productId)
        out.writeInt(this.saleId)
        out.writeInt(this.saleType)
        // productIds is written as a whole string list independent of productId; an empty list
        // reads back as an empty list.
        out.writeStringList(this.productIds)
        out.writeInt(if (fromCancelledCart) 1 else 0)
    }

    companion object MktProductSheetParameterCompanion {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MktProductSheetActivityParameter> {
            // Positional arguments select the primary constructor because the fourth value is a
            // list; the !! calls throw if the parcel holds null at those positions.
            override fun createFromParcel(parcel: Parcel) = MktProductSheetActivityParameter(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.createStringArrayList()!!,
                    parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<MktProductSheetActivityParameter?> = arrayOfNulls(size)
        }

    }

}
