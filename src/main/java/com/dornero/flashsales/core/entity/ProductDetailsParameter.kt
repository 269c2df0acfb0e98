/*
 * Pairs a product id with the ProductsContainer it came from, as a ParcelableParameter that
 * compares by value. writeToParcel writes the id and then has the container write its own fields
 * into the same parcel. The private creator reads them back in that order, so writing and reading
 * must change together. equals and hashCode both use the two fields, so equal parameters give
 * equal hashes.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

class ProductDetailsParameter(
        val productId: String,
        val productsContainer: ProductsContainer
) : ParcelableParameter {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailsParameter) return false

        if (productId != other.productId) return false
        if (productsContainer != other.productsContainer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        // Standard 31-multiplier combination, so swapping which fields hold which values changes
        // the hash.
        result = 31 * result + productsContainer.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductDetailsParameter(productId=$productId, productsContainer=$productsContainer)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        // The container writes its fields inline, with no class-name header, so the reader must
        // call ProductsContainer.CREATOR directly rather than readParcelable.
        productsContainer.writeToParcel(out, flags)
    }

    private class ProductDetailsParameterCreator : Parcelable.Creator<ProductDetailsParameter> {
        override fun newArray(size: Int): Array<ProductDetailsParameter?> = arrayOfNulls(size)

        /**
         * Reads in write order: the id string first, then the container's fields from the same
         * parcel position.
         */
        override fun createFromParcel(parcel: Parcel): ProductDetailsParameter = with(parcel) {
            ProductDetailsParameter(
                    productId = readString(),
                    productsContainer = ProductsContainer.CREATOR.createFromParcel(this))
        }

    }

    companion object {
        @JvmField()
        val CREATOR: Parcelable.Creator<ProductDetailsParameter> = ProductDetailsParameterCreator()
    }
}
