/*
 * Holds one line item of a past order, mapped from JSON by Gson, and can be passed through Android
 * Parcels. All seven fields are nullable. writeToParcel and PastOrderItemCreator must use the same
 * field order: productId, name, size, quantity, unit price, line amount and image URL. If the
 * orders differ, values get read into the wrong fields.
 */
package com.dornero.features.orders.detail.pastorders

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PastOrderItem(
    @SerializedName("ProductId") val productId: Int?,
    @SerializedName("ProductName") val productName: String?,
    @SerializedName("ProductSize") val productSize: String?,
    @SerializedName("Quantity") val quantity: Int?,
    @SerializedName("UnitPrice") val unitPrice: Double?,
    @SerializedName("OrderLineAmount") val orderLineAmount: Double?,
    @SerializedName("ImageUrl") val imageUrl: String?
) : Parcelable {

    /**
     * Reads the fields in exactly the order that writeToParcel writes them; for each flagged
     * number the flag is read first, and the value is read only when the flag is nonzero.
     */
    private class PastOrderItemCreator : Parcelable.Creator<PastOrderItem> {
        // Nullable numbers are preceded by a presence flag (0 = null)
        override fun createFromParcel(source: Parcel): PastOrderItem = PastOrderItem(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble(),
            source.readString()
        )

        override fun newArray(size: Int): Array<PastOrderItem?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because the item carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Example: a quantity of 3 writes 1 and then 3, while a null quantity writes only 0; strings
     * are written directly because writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productId)
        }
        dest.writeString(productName)
        dest.writeString(productSize)
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        if (unitPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(unitPrice)
        }
        if (orderLineAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(orderLineAmount)
        }
        dest.writeString(imageUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PastOrderItem> =
            PastOrderItemCreator()
    }
}
