/*
 * Carries everything needed to queue a product for a sale operation, bundled so it can pass
 * through an Android Parcel to a dialog fragment. The Parcelize plugin generates the parcel code,
 * and being a data class gives equality over all fourteen properties.
 */
package com.garrinia.features.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddProductToQueueData internal constructor(
    val productId: Int,
    val productLabel: String,
    val productFamilyId: Int,
    val productFamilyPrice: Double,
    val productFamilyRetailPrice: Double,
    val productFamilyHasStock: Boolean,
    val operationFullName: String,
    val operationCategory: Int,
    val operationCode: String,
    val operationOpeningTimeOfDay: Int,
    val operationSaleSector: Int?,
    val operationSaleSubSector: Int?,
    val quantity: Int,
    val productFamilyPictureUrl: String
) : Parcelable {
    /**
     * Prints every property in declaration order; the two nullable sale sector values appear as
     * null when absent.
     */
    override fun toString(): String {
        return "AddProductToQueueFragmentData(productId=" + productId + ", productLabel=" + productLabel +
                ", productFamilyId=" + productFamilyId + ", productFamilyPrice=" + productFamilyPrice +
                ", productFaimilyReteilPrice=" + productFamilyRetailPrice +
                ", productFamilyHasStock=" + productFamilyHasStock + ", operationFullName=" + operationFullName +
                ", operationCategory=" + operationCategory + ", operationCode=" + operationCode +
                ", operationOpeningTimeOfDay=" + operationOpeningTimeOfDay +
                ", operationSaleSector=" + operationSaleSector + ", operationSaleSubSector=" + operationSaleSubSector +
                ", quantity=" + quantity + ", productFamilyPictureUrl=" + productFamilyPictureUrl + ")"
    }
}
