/*
 * Turns cart or loyalty banner data into the tracking entities that CartTracking sends. Any field
 * a source lacks keeps the entity default, which is an empty string or zero.
 */
package com.dornero.orderpipe.common.view.addtocartbanner.tracking

import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.dornero.orderpipe.common.model.BannerDataLoyaltyProductAddedToCart
import com.dornero.orderpipe.common.view.addtocartbanner.tracking.entity.AddToCartTrackingEntity
import com.dornero.orderpipe.common.view.addtocartbanner.tracking.entity.GoToCartTrackingEntity

class CartEntityMapper {
    /**
     * Loyalty items carry no cart, so publicId, unitAmountBase and productFamilyId stay at their
     * defaults. A null campaignCode becomes an empty string.
     */
    fun toAddToCartEntityFromLoyaltyItem(loyaltyItem: BannerDataLoyaltyProductAddedToCart) = AddToCartTrackingEntity(
        campaignCode = loyaltyItem.product.campaignCode.orEmpty(),
        unitAmount = loyaltyItem.product.unitAmount,
        itemName = loyaltyItem.product.name,
        productId = loyaltyItem.product.id,
        subtotal = loyaltyItem.subtotal
    )

    /**
     * Product fields come from the cart's last item. With no last item, only the cart ID and
     * subtotal are filled, and the rest stay empty or zero.
     */
    fun toAddToCartEntity(activeCart: CartStatus.ActiveCart) = activeCart.lastCartItem?.let { lastCartItem ->
        AddToCartTrackingEntity(
            publicId = activeCart.publicId,
            campaignCode = lastCartItem.campaignCode,
            unitAmountBase = lastCartItem.unitAmountBase,
            unitAmount = lastCartItem.unitAmount,
            itemName = lastCartItem.itemName,
            productId = lastCartItem.productId,
            productFamilyId = lastCartItem.productFamilyId,
            subtotal = activeCart.subtotal
        )
    } ?: AddToCartTrackingEntity(publicId = activeCart.publicId, subtotal = activeCart.subtotal)

    /**
     * Uses the same fallback as toAddToCartEntity, but leaves out unit amounts, which the
     * go-to-cart entity does not hold.
     */
    fun toGoToCartEntity(activeCart: CartStatus.ActiveCart) = activeCart.lastCartItem?.let { lastCartItem ->
        GoToCartTrackingEntity(
            publicId = activeCart.publicId,
            campaignCode = lastCartItem.campaignCode,
            subtotal = activeCart.subtotal,
            itemName = lastCartItem.itemName,
            productId = lastCartItem.productId,
            productFamilyId = lastCartItem.productFamilyId
        )
    } ?: GoToCartTrackingEntity(publicId = activeCart.publicId, subtotal = activeCart.subtotal)
}
