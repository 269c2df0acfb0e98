/*
 * Holds one product banner's display data: prices, discount, image, redirect link and the business
 * unit, sector, sub-sector and operation ids. It is a displayable item keyed by the product id,
 * and its equality and hash cover every field, so a change in any one of them makes it a different
 * value.
 */
package com.garrinia.features.home.presentation.model

class ProductBannerView(
    val businessUnitId: Int,
    val discount: Int,
    val id: Long,
    val imageUrl: String?,
    val operationCode: String,
    val operationId: Int,
    val price: Double,
    val productName: String,
    val redirectLink: String,
    val retailPrice: Double,
    val sectorId: Int,
    val subSectorId: Int,
) : BaseDisplayableItem() {

    /**
     * The item id is the product id alone, so two banners for the same product share an item id
     * even when their prices differ.
     */
    override val itemId: Long
        get() = id

    /**
     * The identity check returns true for the same instance without comparing fields; otherwise
     * fields are checked in declaration order and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ProductBannerView -> return false
            else -> {
                if (businessUnitId != other.businessUnitId) return false
                if (discount != other.discount) return false
                if (id != other.id) return false
                if (imageUrl != other.imageUrl) return false
                if (operationCode != other.operationCode) return false
                if (operationId != other.operationId) return false
                if (price != other.price) return false
                if (productName != other.productName) return false
                if (redirectLink != other.redirectLink) return false
                if (retailPrice != other.retailPrice) return false
                if (sectorId != other.sectorId) return false
                return subSectorId == other.subSectorId
            }
        }
    }

    override fun hashCode(): Int {
        // Starts from businessUnitId and folds in each field with the multiply-by-31 step; Int
        // fields are added as they are, while Long, Double and String fields go through hashCode.
        var result = businessUnitId
        result = 31 * result + discount
        result = 31 * result + id.hashCode()
        // A null imageUrl adds 0, in step with equals treating two null URLs as equal.
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + operationCode.hashCode()
        result = 31 * result + operationId
        result = 31 * result + price.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + redirectLink.hashCode()
        result = 31 * result + retailPrice.hashCode()
        result = 31 * result + sectorId
        result = 31 * result + subSectorId
        return result
    }

    /**
     * Lists every field in the same order as the constructor.
     */
    override fun toString(): String {
        return "ProductBannerView(businessUnitId=$businessUnitId, " +
            "discount=$discount, " +
            "id=$id, " +
            "imageUrl=$imageUrl, " +
            "operationCode=$operationCode, " +
            "operationId=$operationId, " +
            "price=$price, " +
            "productName=$productName, " +
            "redirectLink=$redirectLink, " +
            "retailPrice=$retailPrice, " +
            "sectorId=$sectorId, " +
            "subSectorId=$subSectorId)"
    }
}
