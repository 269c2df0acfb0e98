/*
 * Holds one cart line item mapped from JSON by Gson, and implements LastCartItem and Parcelable so
 * it can be passed in a Parcel. Every constructor parameter has a default, so Kotlin generates a
 * no-argument constructor, and keys missing from the JSON keep those defaults. The class writes
 * its fields into a Parcel in constructor order, and CREATOR reads them back in the same order by
 * position. The two lists must stay in step.
 */
package com.dornero.cart.interaction.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.LastCartItem

@Keep
data class LastCartItemResponse(
    @SerializedName("vat") override val vat: Double = 0.0,
    @SerializedName("size") override val size: String = "",
    @SerializedName("quantity") override val quantity: Int = 0,
    @SerializedName("quantity_increment") override val quantityIncrement: Int = 0,
    @SerializedName("image") override val imageUrl: String = "",
    @SerializedName("retail_discount_percentage") override val retailDiscountPercentage: String? = null,
    @SerializedName("item_id") override val itemId: Long = 0L,
    @SerializedName("product_id") override val productId: String = "",
    @SerializedName("item_name") override val itemName: String = "",
    @SerializedName("unit_amount") override val unitAmount: Double = 0.0,
    @SerializedName("unit_amount_base") override val unitAmountBase: Double = 0.0,
    @SerializedName("campaign_name") override val campaignName: String = "",
    @SerializedName("total_amount") override val totalAmount: Double = 0.0,
    @SerializedName("total_savings") override val totalSavings: Double = 0.0,
    @SerializedName("unit_savings") override val unitSavings: Double = 0.0,
    @SerializedName("unit_MSRP") override val unitMSRP: Double = 0.0,
    @SerializedName("total_MSRP") override val totalMSRP: Double = 0.0,
    @SerializedName("campaign_code") override val campaignCode: String = "",
    @SerializedName("campaign_id") override val campaignId: String = "",
    @SerializedName("category_id") val categoryId: String = "",
    @SerializedName("product_family_id") override val productFamilyId: Int = 0
) : LastCartItem, Parcelable {

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // Adding, removing or reordering a field here must be matched in createFromParcel, or later
    // values land in the wrong parameters.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(vat)
        out.writeString(size)
        out.writeInt(quantity)
        out.writeInt(quantityIncrement)
        out.writeString(imageUrl)
        out.writeString(retailDiscountPercentage)
        out.writeLong(itemId)
        out.writeString(productId)
        out.writeString(itemName)
        out.writeDouble(unitAmount)
        out.writeDouble(unitAmountBase)
        out.writeString(campaignName)
        out.writeDouble(totalAmount)
        out.writeDouble(totalSavings)
        out.writeDouble(unitSavings)
        out.writeDouble(unitMSRP)
        out.writeDouble(totalMSRP)
        out.writeString(campaignCode)
        out.writeString(campaignId)
        out.writeString(categoryId)
        out.writeInt(productFamilyId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LastCartItemResponse> = LastCartItemCreator()
    }

    private class LastCartItemCreator : Parcelable.Creator<LastCartItemResponse> {

        /**
         * The !! calls throw NullPointerException if a null was written for any of the non-null
         * string fields.
         */
        override fun createFromParcel(parcel: Parcel) = LastCartItemResponse(
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<LastCartItemResponse?> = arrayOfNulls(size)
    }
}
