/*
 * Models an item row in the returns screens as a sealed hierarchy: two singletons with no payload,
 * and ProductPresentation, which carries one product's order, pricing, shipping and return data.
 * ProductPresentation is made Parcelable by hand. writeToParcel writes each field in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order. Both hand the nested
 * ShippedProductsPresentation and ReturnProductDetailPresentation to those types' own writers and
 * creators on the same parcel. Each nullable field is preceded by an int flag, 0 for null and 1
 * for present, and equals and hashCode cover all seventeen fields.
 */
package com.dornero.features.returns.returns.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed lets a when over these subtypes be exhaustive without an else branch.
 */
sealed class ProductItemPresentation {
    /**
     * A singleton with no fields; as an object it is compared by identity, so every reference to
     * it is equal.
     */
    object EmptyProductItemPresentation : ProductItemPresentation()
    object UnknownProductItemPresentation : ProductItemPresentation()
    /**
     * Declared as a data class, so it still gets copy and componentN functions, while the equals,
     * hashCode and toString below replace the generated ones.
     */
    data class ProductPresentation(
        val id: Long,
        val inProgressProductId: Int?,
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
        var returnProductDetails: ReturnProductDetailPresentation?,
        val returnInProcess: Boolean
    ) : ProductItemPresentation(), Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductPresentation> =
                object : Parcelable.Creator<ProductPresentation> {
                    // Fields must be read in exactly the order writeToParcel wrote them, since a
                    // Parcel has no field names; one skipped or swapped read shifts every later
                    // value. The nullable id reads its 0/1 flag first and only then the value, and
                    // each readString()!! throws if a null string comes back.
                    override fun createFromParcel(parcel: Parcel): ProductPresentation {
                        return ProductPresentation(
                            parcel.readLong(),
                            if(parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readLong(),
                            parcel.readLong(),
                            parcel.readString()!!,
                            parcel.readLong(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readFloat(),
                            parcel.readFloat(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            ShippedProductsPresentation.CREATOR.createFromParcel(parcel),
                            if(parcel.readInt() != 0) ReturnProductDetailPresentation.CREATOR.createFromParcel(parcel) else null,
                            parcel.readInt() != 0
                        )
                    }

                    // Returns an array of null slots of the requested size, as the Creator
                    // contract requires when a typed array is unparcelled.
                    override fun newArray(size: Int): Array<ProductPresentation?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * 0 means no special contents, such as file descriptors, are flagged.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
            // Example: inProgressProductId = 7 writes 1 then 7; null writes only 0, which
            // createFromParcel reads as null without a second read.
            if(inProgressProductId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(inProgressProductId)
            }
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
            // Writes the nested shipping data inline with no flag, because the field is non-null;
            // createFromParcel reads it back at this same position.
            shippedProductsPresentation.writeToParcel(out, flags)
            if (returnProductDetails == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The !! is needed because returnProductDetails is a var, so the compiler cannot
                // smart-cast it after the null check.
                returnProductDetails!!.writeToParcel(out, flags)
            }
            // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero
            // value as true.
            out.writeInt(if (returnInProcess) 1 else 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductPresentation) return false

            if (id != other.id) return false
            if (inProgressProductId != other.inProgressProductId) return false
            if (orderDetailId != other.orderDetailId) return false
            if (familyId != other.familyId) return false
            if (operationCode != other.operationCode) return false
            if (operationId != other.operationId) return false
            if (operationName != other.operationName) return false
            if (thumbnailUrl != other.thumbnailUrl) return false
            if (quantity != other.quantity) return false
            if (quantityEligibleToReturn != other.quantityEligibleToReturn) return false
            // Floats use compareTo, which on the JVM follows Float.compare: NaN equals NaN and 0.0
            // differs from -0.0, the same split Float.hashCode makes, so equal objects keep equal
            // hashes.
            if (price.compareTo(other.price) != 0) return false
            if (retailPrice.compareTo(other.retailPrice) != 0) return false
            if (shortName != other.shortName) return false
            if (fullName != other.fullName) return false
            if (shippedProductsPresentation != other.shippedProductsPresentation) return false
            if (returnProductDetails != other.returnProductDetails) return false
            return returnInProcess == other.returnInProcess
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // inProgressProductId is nullable; Kotlin's Any?.hashCode() extension gives 0 for
            // null, the same result the elvis gives for returnProductDetails below.
            result = 31 * result + inProgressProductId.hashCode()
            result = 31 * result + orderDetailId.hashCode()
            result = 31 * result + familyId.hashCode()
            result = 31 * result + operationCode.hashCode()
            result = 31 * result + operationId.hashCode()
            result = 31 * result + operationName.hashCode()
            result = 31 * result + thumbnailUrl.hashCode()
            // Int fields are added as their own value, which is what Int.hashCode returns.
            result = 31 * result + quantity
            result = 31 * result + quantityEligibleToReturn
            result = 31 * result + price.hashCode()
            result = 31 * result + retailPrice.hashCode()
            result = 31 * result + shortName.hashCode()
            result = 31 * result + fullName.hashCode()
            result = 31 * result + shippedProductsPresentation.hashCode()
            result = 31 * result + (returnProductDetails?.hashCode() ?: 0)
            // true adds 1 and false adds 0.
            result = 31 * result + (if (returnInProcess) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ProductPresentation(id=$id, inProgressProductId=$inProgressProductId, orderDetailId=$orderDetailId, familyId=$familyId, operationCode=$operationCode, operationId=$operationId, operationName=$operationName, thumbnailUrl=$thumbnailUrl, quantity=$quantity, quantityEligibleToReturn=$quantityEligibleToReturn, price=$price, retailPrice=$retailPrice, shortName=$shortName, fullName=$fullName, shippedProductsPresentation=$shippedProductsPresentation, returnProductDetails=$returnProductDetails, returnInProcess=$returnInProcess)"
        }
    }
}
