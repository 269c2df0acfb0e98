/*
 * Loads the cart as a CartState, or fails with a CartException.
 */
package com.dornero.cart.domain

import com.dornero.cart.domain.model.CartState
import com.dornero.cart.interaction.domain.model.CartException
import com.garrinia.core.utils.Either

interface CartItemsInteractor {
    suspend fun getCartItems(): Either<CartException, CartState>
}
