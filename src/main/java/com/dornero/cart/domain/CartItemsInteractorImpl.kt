/*
 * Returns the current cart by delegating to the repository's remote fetch, yielding either a
 * CartException or the resulting CartState.
 */
package com.dornero.cart.domain

import com.dornero.cart.domain.model.CartState
import com.dornero.cart.domain.repository.CartItemsRepository
import com.dornero.cart.interaction.domain.model.CartException
import com.garrinia.core.utils.Either

internal class CartItemsInteractorImpl(
    private val cartItemsRepository: CartItemsRepository
) : CartItemsInteractor {
    override suspend fun getCartItems(): Either<CartException, CartState> {
        // Passes the repository's result through unchanged, including its error side.
        return cartItemsRepository.getRemoteCartItems()
    }
}
