package com.dornero.orderpipe.abstraction.dto

/**
 * This class represents the cart state, mapped from [CartStatus].
 */
sealed class CartState {
    /**
     * expirationCountDown is nullable here even though the mapper always fills it from a non-null
     * value.
     */
    data class ActiveCart(val itemCount: Int, val expirationCountDown: Long?) : CartState()
    data class ExpiredCart(val recoverableItemsCount: Int) : CartState()
    object FrozenCart : CartState()
    object EmptyCart: CartState()
    object UnavailableCart: CartState()
}
