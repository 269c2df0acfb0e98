/*
 * Describes one product line of the cart as a CartElement: identity, image, size, quantity,
 * campaign, and unit and total prices, with MSRP and savings nullable; implementers inherit a
 * fixed item view type.
 */
package com.dornero.orderpipe.abstraction.dto

interface CartProduct : CartElement {
    override fun getItemViewType(): Int {
        // Products use the product view type, two.
        return ItemViewType.DEFAULT.two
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
    val unitMSRP: Double?
    val unitSavings: Double?
    val totalAmount: Double
    val totalMSRP: Double?
    val totalSavings: Double?
    val vat: Double
    val retailDiscountPercentage: String?
}
