/*
 * Cart data contract. Reading, reloading, deleting and adding items return cart data, while
 * getCart, clearCart and saveCart report success as Unit.
 */
package com.dornero.cart.interaction.domain.repository

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.domain.model.CartItemInteractionData
import com.dornero.orderpipe.abstraction.dto.CartState
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.utils.Either

/**
 * Each method is a suspend function whose result carries either a cart error or the value.
 */
interface CartInteractionRepository {
    /**
     * Returns Unit on success, unlike getLocalCart, which returns a CartState.
     */
    suspend fun getCart(): Either<CartException, Unit>

    suspend fun getLocalCart(): Either<CartException, CartState>

    suspend fun deleteCart(): Either<CartException, CartStatus>

    suspend fun refreshCart(): Either<CartException, CartStatus>

    suspend fun clearCart(): Either<CartException, Unit>

    /**
     * Takes the CartStatus to store and returns nothing but the outcome.
     */
    suspend fun saveCart(cart: CartStatus): Either<CartException, Unit>

    suspend fun addItemsToCart(data: CartItemInteractionData): Either<CartException, CartStatus>
}
