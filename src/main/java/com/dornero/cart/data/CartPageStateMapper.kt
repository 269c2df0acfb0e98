/*
 * Converts a domain CartState into the CartStatus shared with the order pipeline, keeping only the
 * fields each status needs.
 */
package com.dornero.cart.data

import com.dornero.cart.domain.model.CartState
import com.dornero.orderpipe.abstraction.dto.CartStatus

internal class CartPageStateMapper {

    fun toDto(cartPageState: CartState): CartStatus = when (cartPageState) {
        is CartState.ActiveCart -> {
            // No last-added item is known here, and the status is never marked as a first
            // add-to-cart operation.
            CartStatus.ActiveCart(
                campaignCount = cartPageState.cartData.campaignCount,
                expirationDate = cartPageState.cartData.expirationDate,
                lastCartItem = null,
                publicId = cartPageState.cartData.publicId,
                subtotal = cartPageState.cartData.subtotal,
                totalSavings = cartPageState.cartData.totalSavings,
                totalUnits = cartPageState.cartData.totalUnits,
                expirationCountDown = cartPageState.expirationCountDown,
                isFirstAddToCartOperation = false
            )
        }

        is CartState.ExpiredCart -> {
            // The unit count comes from the recoverable items themselves.
            CartStatus.ExpiredCart(
                recoverableItems = cartPageState.recoverableItems,
                totalUnits = cartPageState.recoverableItems.totalUnits
            )
        }

        is CartState.FrozenCart -> {
            // Error fields are dropped, and only the checkout URL and the two regexes pass
            // through.
            CartStatus.FrozenCart(
                checkoutPaymentUrl = cartPageState.checkoutPaymentUrl,
                successRegex = cartPageState.successRegex,
                failureRegex = cartPageState.failureRegex
            )
        }

        is CartState.Empty -> {
            CartStatus.EmptyCart
        }

        else -> {
            // Reached by UnknownCart and by any other state not matched above.
            CartStatus.UnavailableCart
        }
    }
}
