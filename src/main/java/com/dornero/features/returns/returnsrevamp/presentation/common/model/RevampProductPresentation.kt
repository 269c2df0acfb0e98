/*
 * Carries one ordered product through the return screens and lets Android move it through a
 * Parcel. writeToParcel and ProductPresentationCreator must write and read the fields in the same
 * order, with the nullable return detail preceded by a 0/1 int flag and booleans stored as ints.
 * The derived properties report whether a comment exists or is shown while empty, and the price
 * one product contributes to an order total.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.model

import android.os.Parcel
import android.os.Parcelable
import com.dornero.features.returns.returns.presentation.common.model.ShippedProductsPresentation

data class RevampProductPresentation(
    val id: Long,
    val orderDetailId: Long,
    val familyId: Long,
    val operationCode: String,
    val operationId: Long,
    val operationName: String,
    val thumbnailUrl: String,
    val quantity: Int,
    val quantityEligibleToReturn: Int,
    val price: Float,
    val retailPrice: Float,
    val shortName: String,
    val fullName: String,
    val shippedProductsPresentation: ShippedProductsPresentation,
    val revampReturnProductDetails: RevampReturnProductDetailPresentation?,
    val productChecked: Boolean = false,
    val formattedTotalPrice: String = "",
    val displayComment: Boolean = false,
    val comment: String? = null,
    val formattedPrice: String = ""
) : Parcelable {

    val hasComment: Boolean
        get() = comment != null

    /**
     * True only when the comment is displayed and is a non-null empty string; a null comment gives
     * false.
     */
    val isCommentEmptyAndDisplayed: Boolean
        get() = displayComment && comment?.isEmpty() == true

    // Checked products count once per returned unit (one unit when no return detail is set)
    val effectivePrice: Float
        get() {
            // Example: checked, detail quantity 3, price 4.5 gives 13.5; unchecked gives 4.5
            // whatever the quantity.
            return if (productChecked) (revampReturnProductDetails?.quantity ?: 1) * this.price
            else this.price
        }

    class ProductPresentationCreator : Parcelable.Creator<RevampProductPresentation> {
        override fun createFromParcel(parcel: Parcel): RevampProductPresentation {
            return with(parcel) {
                // Arguments follow constructor order and must match the write order in
                // writeToParcel exactly; one mismatch shifts every later value, and each !! read
                // throws if a null string comes back.
                RevampProductPresentation(
                    readLong(),
                    readLong(),
                    readLong(),
                    readString()!!,
                    readLong(),
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt(),
                    readFloat(),
                    readFloat(),
                    readString()!!,
                    readString()!!,
                    ShippedProductsPresentation.CREATOR.createFromParcel(this),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reached when writeToParcel wrote flag 1, with the detail's own fields
                        // following directly in the stream.
                        RevampReturnProductDetailPresentation.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) { false } else { true },
                    readString()!!,
                    if (parcel.readInt() == 0) { false } else { true },
                    readString(),
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<RevampProductPresentation?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(orderDetailId)
        out.writeLong(familyId)
        out.writeString(operationCode)
        out.writeLong(operationId)
        out.writeString(operationName)
        out.writeString(thumbnailUrl)
        out.writeInt(quantity)
        out.writeInt(quantityEligibleToReturn)
        out.writeFloat(price)
        out.writeFloat(retailPrice)
        out.writeString(shortName)
        out.writeString(fullName)
        // Written inline with no presence flag, so the creator reads it unconditionally through
        // ShippedProductsPresentation.CREATOR.
        shippedProductsPresentation.writeToParcel(out, flags)
        if (revampReturnProductDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            revampReturnProductDetails.writeToParcel(out, flags)
        }
        // Stored as 1 or 0; the creator turns any nonzero int back into true.
        out.writeInt(if (productChecked) 1 else 0)
        out.writeString(formattedTotalPrice)
        out.writeInt(if (displayComment) 1 else 0)
        out.writeString(comment)
        out.writeString(formattedPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RevampProductPresentation> = ProductPresentationCreator()
    }
}
