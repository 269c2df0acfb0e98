/*
 * Takes a CartStatus to apply to the cart. Success carries only Unit; failure carries a
 * CartException.
 */
package com.dornero.cart.interaction.domain

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.utils.Either

interface UpdateCartInteractor {
    suspend fun updateCart(cartStatus: CartStatus): Either<CartException, Unit>
}
