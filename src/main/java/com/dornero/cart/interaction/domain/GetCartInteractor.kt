/*
 * Contract for reading the cart. It returns a CartState, not a CartStatus, or a CartException.
 */
package com.dornero.cart.interaction.domain

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.orderpipe.abstraction.dto.CartState
import com.garrinia.core.utils.Either

interface GetCartInteractor {
    suspend fun getCart(): Either<CartException, CartState>
}
