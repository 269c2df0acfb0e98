/*
 * Flattens an active cart into tracking data: four helpers walk the grouped cart items and then
 * the vbiItems in the same order, and toCartItemsEntity combines their results with the cart
 * totals into one snapshot. Two smaller helpers turn UI items and quantity changes into campaign
 * codes and CartItemEntity values.
 */
package com.dornero.cart.presentation.tracking

import com.dornero.cart.abstraction.CartSummaryItem
import com.dornero.cart.domain.model.CartState.ActiveCart
import com.dornero.cart.presentation.tracking.entity.CartItemsTrackingEntity
import com.dornero.cart.presentation.tracking.entity.CartItemEntity
import com.dornero.cart.ui.model.CartItemUi
import com.dornero.orderpipe.common.ext.displayName

internal class CartTrackingMapper {

    /**
     * Collects every group's items first, then the vbiItems; a null cartItems or vbiItems list is
     * skipped rather than failing. Example: groups [A, B] and [C] plus vbi item D give codes [A,
     * B, C, D].
     */
    fun getCampaignCodes(cartPageState: ActiveCart) = mutableListOf<String>().apply {
        cartPageState.cartData.cartItems?.forEach { cartItemGroup ->
            cartItemGroup.items.forEach {
                add(it.campaignCode)
            }
        }
        cartPageState.cartData.vbiItems?.items?.forEach {
            add(it.campaignCode)
        }
    }

    /**
     * Duplicates are kept, so two items from one family add that family ID twice.
     */
    fun getProductFamilyIds(cartPageState: ActiveCart) = mutableListOf<Int>().apply {
        cartPageState.cartData.cartItems?.forEach { cartItemGroup ->
            cartItemGroup.items.forEach {
                add(it.productFamilyId)
            }
        }
        cartPageState.cartData.vbiItems?.items?.forEach {
            add(it.productFamilyId)
        }
    }

    fun getProductIds(cartPageState: ActiveCart) = mutableListOf<String>().apply {
        cartPageState.cartData.cartItems?.forEach { cartItemGroup ->
            cartItemGroup.items.forEach {
                add(it.productId)
            }
        }
        cartPageState.cartData.vbiItems?.items?.forEach {
            add(it.productId)
        }
    }

    /**
     * Shares its traversal with the three helpers above, so index i names the same item as index i
     * of their results.
     */
    fun getItemNames(cartPageState: ActiveCart) = mutableListOf<String>().apply {
        cartPageState.cartData.cartItems?.forEach { cartItemGroup ->
            cartItemGroup.items.forEach {
                add(it.itemName)
            }
        }
        cartPageState.cartData.vbiItems?.items?.forEach {
            add(it.itemName)
        }
    }

    // The empty-cart flag is left at its default value
    fun toCartItemsEntity(
        cartPageState: ActiveCart
    ) = CartItemsTrackingEntity(
        totalUnits = cartPageState.cartData.totalUnits,
        subtotalBase = cartPageState.cartData.subtotalBase,
        subtotal = cartPageState.cartData.subtotal,
        products = getItemNames(cartPageState),
        productIds = getProductIds(cartPageState),
        isMultiSale = cartPageState.cartData.campaignCount > 1,
        campaignCount = cartPageState.cartData.campaignCount,
        publicId = cartPageState.cartData.publicId,
        campaignCodes = getCampaignCodes(cartPageState),
        expirationCountDown = cartPageState.expirationCountDown,
        productFamilyIds = getProductFamilyIds(cartPageState),
        cartNature = cartPageState.cartData.cartNature.displayName()
    )

    /**
     * Items whose data is not a CartSummaryItem are dropped, so the result can be shorter than the
     * input: three UI items, two with summary data, yield two codes.
     */
    fun getCampaignCodesFromUiItems(cartItems: List<CartItemUi>) = cartItems
        .map { it.data }
        .filterIsInstance<CartSummaryItem>()
        .map { it.campaignCode }

    fun buildProductChangedEntity(
        cartSummaryItem: CartSummaryItem,
        increase: Boolean
    ) = CartItemEntity(
        campaignCode = cartSummaryItem.campaignCode,
        quantityType = increase.toQuantityTypeString()
    )

    /**
     * Maps true to "more" and false to "less"; as a member extension it is callable only where a
     * CartTrackingMapper is in scope as a receiver.
     */
    fun Boolean.toQuantityTypeString() = if (this) "more" else "less"
}
