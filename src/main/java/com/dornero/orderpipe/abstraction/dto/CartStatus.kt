/*
 * Models the possible cart states, of which only ActiveCart is Parcelable. Its CREATOR reads
 * fields back in exactly the order writeToParcel writes them, with an int flag before each
 * nullable number, so adding or reordering a field means changing both methods together.
 */
package com.dornero.orderpipe.abstraction.dto

import android.os.Parcel
import android.os.Parcelable

sealed class CartStatus {
    object EmptyCart : CartStatus()
    object UnavailableCart : CartStatus()
    data class ActiveCart(
        val campaignCount: Int?,
        val expirationDate: String,
        val lastCartItem: LastCartItem?,
        val publicId: String,
        val subtotal: Double,
        val totalSavings: Double?,
        val totalUnits: Int,
        val expirationCountDown: Long,
        val isFirstAddToCartOperation: Boolean
    ) : CartStatus(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ActiveCart> {
                override fun createFromParcel(parcel: Parcel): ActiveCart {
                    // Reads fields in write order; each nullable number is preceded by an int flag
                    // where 0 means null, so [1, 5] gives 5, and the Boolean reads any non-zero
                    // int as true.
                    return ActiveCart(
                        campaignCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                        expirationDate = parcel.readString()!!,
                        lastCartItem = parcel.readParcelable(ActiveCart::class.java.classLoader),
                        publicId = parcel.readString()!!,
                        subtotal = parcel.readDouble(),
                        totalSavings = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        totalUnits = parcel.readInt(),
                        expirationCountDown = parcel.readLong(),
                        isFirstAddToCartOperation = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ActiveCart?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes 1 then the value, or only 0 when null, matching the flag check in
            // createFromParcel; null writes [0] and 4 writes [1, 4].
            campaignCount?.let {
                out.writeInt(1)
                out.writeInt(it)
            } ?: out.writeInt(0)
            out.writeString(expirationDate)
            // lastCartItem may be null; writeParcelable records that, and the matching
            // readParcelable yields null.
            out.writeParcelable(lastCartItem, flags)
            out.writeString(publicId)
            out.writeDouble(subtotal)
            totalSavings?.let {
                out.writeInt(1)
                out.writeDouble(it)
            } ?: out.writeInt(0)
            out.writeInt(totalUnits)
            out.writeLong(expirationCountDown)
            out.writeInt(if (isFirstAddToCartOperation) 1 else 0)
        }
    }

    data class FrozenCart(
        val checkoutPaymentUrl: String,
        val failureRegex: String,
        val successRegex: String
    ) : CartStatus()

    /**
     * Both fields are nullable; toExpiredCartState maps a null totalUnits to UnavailableCart.
     */
    data class ExpiredCart(
        val recoverableItems: RecoverableItems?,
        val totalUnits: Int?
    ) : CartStatus()
}
