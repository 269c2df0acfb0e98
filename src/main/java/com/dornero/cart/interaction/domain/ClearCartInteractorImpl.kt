package com.dornero.cart.interaction.domain

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.domain.repository.CartInteractionRepository
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.utils.Either

/**
 * Clears the cart by delegating to the repository's deleteCart, returning its resulting CartStatus
 * or CartException unchanged and showing no notification.
 */
internal class ClearCartInteractorImpl(
    private val cartInteractionRepository: CartInteractionRepository
) : ClearCartInteractor {
    override suspend fun clearCart(): Either<CartException, CartStatus> = cartInteractionRepository.deleteCart()
}
