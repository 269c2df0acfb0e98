package com.dornero.cart.data

import com.dornero.cart.domain.model.CartState
import com.dornero.orderpipe.abstraction.dto.CartStatus

internal class CartPageStateMapper {

    fun toDto(cartPageState: CartState): CartStatus = when (cartPageState) {
        is CartState.ActiveCart -> {
            CartStatus.ActiveCart(
                cartId = null,
                publicCartId = cartPageState.cartData.publicId,
                cartCampaignCount = cartPageState.cartData.campaignCount,
                cartTotalUnits = cartPageState.cartData.totalUnits,
                cartExpirationDate = cartPageState.cartData.expirationDate,
                subtotal = cartPageState.cartData.subtotal,
                totalSavings = cartPageState.cartData.totalSavings,
                timeLeft = cartPageState.expirationCountDown,
                isHighlyRequested = false
            )
        }

        is CartState.ExpiredCart -> {
            CartStatus.ExpiredCart(
                cartItems = cartPageState.recoverableItems,
                totalUnits = cartPageState.recoverableItems.totalUnits
            )
        }

        is CartState.FrozenCart -> {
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
            CartStatus.UnavailableCart
        }
    }
}
