/*
 * Source of CartState for item and loyalty changes, plus a fetch from the remote side; failures
 * come back as CartException.
 */
package com.dornero.cart.domain.repository

import com.dornero.cart.data.remote.model.CartItemDataRequest
import com.dornero.cart.domain.model.CartState
import com.dornero.cart.interaction.domain.model.CartException
import com.garrinia.core.utils.Either

interface CartItemsRepository {

    /**
     * Removes the item the request names; the result is the cart state after removal.
     */
    suspend fun removeCartItem(cartItemDataRequest: CartItemDataRequest): Either<CartException, CartState>

    /**
     * Same shape as the interactor's calls, with itemId in place of cartItemUuid.
     */
    suspend fun decrementCartItemQuantity(itemId: String, quantity: Int): Either<CartException, CartState>

    suspend fun incrementCartItemQuantity(itemId: String, quantity: Int): Either<CartException, CartState>

    suspend fun removeLoyaltyItem(itemId: String): Either<CartException, CartState>

    suspend fun getRemoteCartItems(): Either<CartException, CartState>
}
