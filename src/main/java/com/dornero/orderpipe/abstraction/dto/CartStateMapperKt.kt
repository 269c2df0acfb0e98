/*
 * Maps each CartStatus to a CartState, keeping only unit counts and the expiration countdown.
 */
package com.dornero.orderpipe.abstraction.dto

fun CartStatus.toCartState(): CartState {
    return when (this) {
        is CartStatus.ActiveCart -> CartState.ActiveCart(totalUnits, expirationCountDown)
        is CartStatus.ExpiredCart -> toExpiredCartState()
        is CartStatus.FrozenCart -> CartState.FrozenCart
        CartStatus.EmptyCart -> CartState.EmptyCart
        CartStatus.UnavailableCart -> CartState.UnavailableCart
    }
}

fun CartStatus.ExpiredCart.toExpiredCartState() : CartState {
    // An expired cart with null totalUnits maps to UnavailableCart; for example, totalUnits 3
    // gives ExpiredCart(3).
    return totalUnits?.let(CartState::ExpiredCart) ?: CartState.UnavailableCart
}
