package com.dornero.orderpipe.abstraction.dto

interface CartProduct : CartElement {
    override fun getViewType(): Int {
        // Products use the view type given by the default item type's quantity.
        return ItemViewType.DEFAULT.defaultQuantity()
    }

    val productId: String
    val productFamilyId: Int
    val itemId: Long
    val imageUrl: String
    val itemName: String
    val size: String
    val quantity: Int
    val campaignId: String
    val campaignCode: String
    val campaignName: String
    val unitAmount: Double
    /**
     * MSRP and savings are nullable, while amounts and VAT are always present.
     */
    val unitMSRP: Double?
    val unitSavings: Double?
    val totalAmount: Double
    val totalMSRP: Double?
    val totalSavings: Double?
    val vat: Double
    val retailDiscountPercentage: String
}
