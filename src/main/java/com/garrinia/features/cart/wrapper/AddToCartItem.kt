/*
 * Describes what can be put in the cart: a flash-sale product identified by ids, or a marketplace
 * offer with its catalog data.
 */
package com.garrinia.features.cart.wrapper

sealed class AddToCartItem {
    data class FlashSaleItem(
        val productFamilyId: Int,
        val productId: Int,
        val quantity: Int,
    ) : AddToCartItem()
    data class MarketPlaceItem(
        val offerId: String?,
        val productOfferId: String?,
        val version: Int,
        val quantity: Int,
        val catalogId: Int,
        val catalogType: Int,
    ) : AddToCartItem()
}
