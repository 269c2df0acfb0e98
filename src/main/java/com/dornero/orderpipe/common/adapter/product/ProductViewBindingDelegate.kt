/*
 * Interface whose default bind fills a whole product row by calling the abstract setters in a
 * fixed order, so each implementation only supplies the setters for its own views.
 */
package com.dornero.orderpipe.common.adapter.product

import com.dornero.orderpipe.abstraction.dto.CartProduct

interface ProductViewBindingDelegate {
    fun loadProductImage(imageUrl: String)
    fun setCampaignName(campaignName: String)
    fun setProductName(productName: String)
    fun setDiscountPercentage(discountPercentage: String?)
    fun applyImageVisibility()

    fun setActualPrice(actualPrice: Double)
    fun setOldPrice(oldPrice: Double?)

    fun bind(cartProduct: CartProduct) {
        // Logs the product id with Timber at debug level.
        timber.log.Timber.d(cartProduct.productId)

        loadProductImage(cartProduct.imageUrl)
        applyImageVisibility()
        setCampaignName(cartProduct.campaignName)
        setProductName(cartProduct.itemName)
        setQuantityAndSize(cartProduct.quantity, cartProduct.size)

        // The old price is set before the actual price and the discount; setOldPrice handles a
        // null unitMSRP by hiding its container.
        setOldPrice(cartProduct.unitMSRP)
        setActualPrice(cartProduct.unitAmount)
        setDiscountPercentage(cartProduct.retailDiscountPercentage)
    }

    fun setQuantityAndSize(quantity: Int, size: String?)
}
