/*
 * Holds one item recovered from the last cart as a data class implementing LastCartItem, plus a
 * mutable selection flag kept outside the constructor. writeToParcel flattens it into an Android
 * Parcel one field at a time, and the companion CREATOR rebuilds it by reading the same fields in
 * the same order, so the two lists must change together. Nullable doubles travel as a presence int
 * followed by the value, while strings are written directly.
 */
package com.dornero.recovery.cart.presentation

import android.os.Parcel
import android.os.Parcelable
import com.dornero.orderpipe.abstraction.dto.LastCartItem

/**
 * Represents the item recovered from the last cart
 */
data class RecoveryLastCartItem(
    override val vat: Double = 0.0,
    override val size: String = "",
    override val quantity: Int = 0,
    override val quantityIncrement: Int = 0,
    override val imageUrl: String = "",
    override val retailDiscountPercentage: String? = null,
    override val itemId: Long = 0,
    override val productId: String = "",
    override val itemName: String = "",
    override val unitAmount: Double = 0.0,
    override val unitAmountBase: Double = 0.0,
    override val campaignName: String = "",
    override val campaignCode: String = "",
    override val campaignId: String = "",
    override val totalAmount: Double = 0.0,
    override val totalSavings: Double? = null,
    override val unitSavings: Double? = null,
    override val unitMSRP: Double? = null,
    override val totalMSRP: Double? = null,
    val categoryId: String = "",
    override val productFamilyId: Int = 0
) : LastCartItem {

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the generated
     * toString, and it is not parceled: an item rebuilt from a Parcel or copied always starts
     * selected.
     */
    var isSelected = true

    // Keeps the interface's name as the printed label
    override fun toString(): String =
        "LastCartItem(vat=$vat, size=$size, quantity=$quantity, quantityIncrement=$quantityIncrement, " +
            "imageUrl=$imageUrl, retailDiscountPercentage=$retailDiscountPercentage, itemId=$itemId, " +
            "productId=$productId, itemName=$itemName, unitAmount=$unitAmount, unitAmountBase=$unitAmountBase, " +
            "campaignName=$campaignName, campaignCode=$campaignCode, campaignId=$campaignId, " +
            "totalAmount=$totalAmount, totalSavings=$totalSavings, unitSavings=$unitSavings, " +
            "unitMSRP=$unitMSRP, totalMSRP=$totalMSRP, categoryId=$categoryId, productFamilyId=$productFamilyId)"

    /**
     * Returns 0 because no field carries file descriptors.
     */
    override fun describeContents() = 0
    /**
     * The write order here is the wire format; inserting, removing or reordering a field without
     * doing the same in createFromParcel shifts every later read onto the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(vat)
        out.writeString(size)
        out.writeInt(quantity)
        out.writeInt(quantityIncrement)
        out.writeString(imageUrl)
        // This nullable string goes straight to the Parcel, since readString hands back the null
        // on the other side.
        out.writeString(retailDiscountPercentage)
        out.writeLong(itemId)
        out.writeString(productId)
        out.writeString(itemName)
        out.writeDouble(unitAmount)
        out.writeDouble(unitAmountBase)
        out.writeString(campaignName)
        out.writeString(campaignCode)
        out.writeString(campaignId)
        out.writeDouble(totalAmount)
        // A flag int marks presence: null writes only 0, while 2.5 writes 1 and then 2.5, and the
        // reader skips readDouble when it sees 0.
        if (totalSavings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(totalSavings)
        }
        if (unitSavings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(unitSavings)
        }
        if (unitMSRP == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(unitMSRP)
        }
        if (totalMSRP == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(totalMSRP)
        }
        // categoryId belongs only to this class, not to LastCartItem, yet it is still parceled,
        // and it sits after the four optional amounts.
        out.writeString(categoryId)
        out.writeInt(productFamilyId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RecoveryLastCartItem> = object :
            Parcelable.Creator<RecoveryLastCartItem> {
            override fun createFromParcel(parcel: Parcel): RecoveryLastCartItem {
                // The non-null strings use !! because writeToParcel never writes null for them; a
                // Parcel from another layout would throw here.
                return RecoveryLastCartItem(
                    vat = parcel.readDouble(),
                    size = parcel.readString()!!,
                    quantity = parcel.readInt(),
                    quantityIncrement = parcel.readInt(),
                    imageUrl = parcel.readString()!!,
                    retailDiscountPercentage = parcel.readString(),
                    itemId = parcel.readLong(),
                    productId = parcel.readString()!!,
                    itemName = parcel.readString()!!,
                    unitAmount = parcel.readDouble(),
                    unitAmountBase = parcel.readDouble(),
                    campaignName = parcel.readString()!!,
                    campaignCode = parcel.readString()!!,
                    campaignId = parcel.readString()!!,
                    totalAmount = parcel.readDouble(),
                    totalSavings = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    unitSavings = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    unitMSRP = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    totalMSRP = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    categoryId = parcel.readString()!!,
                    productFamilyId = parcel.readInt()
                )
            }

            // Returns a null-filled array of the requested size, as Parcelable.Creator expects for
            // typed arrays.
            override fun newArray(size: Int): Array<RecoveryLastCartItem?> = arrayOfNulls(size)
        }
    }
}
