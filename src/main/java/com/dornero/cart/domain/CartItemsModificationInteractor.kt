/*
 * Domain-level cart changes; each call ends in the resulting CartState or a CartException.
 */
package com.dornero.cart.domain

import com.dornero.cart.data.remote.model.CartItemDataRequest
import com.dornero.cart.domain.model.CartState
import com.dornero.cart.interaction.domain.model.CartException
import com.garrinia.core.utils.Either

interface CartItemsModificationInteractor {

    /**
     * Removal takes the whole request, while the other calls name the item by its uuid string.
     */
    suspend fun removeCartItem(request: CartItemDataRequest): Either<CartException, CartState>

    suspend fun decrementCartItemQuantity(cartItemUuid: String, quantity: Int): Either<CartException, CartState>

    suspend fun incrementCartItemQuantity(cartItemUuid: String, quantity: Int): Either<CartException, CartState>

    suspend fun removeLoyaltyItem(cartItemUuid: String): Either<CartException, CartState>
}
