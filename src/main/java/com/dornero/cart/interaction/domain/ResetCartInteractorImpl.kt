package com.dornero.cart.interaction.domain

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.domain.repository.CartInteractionRepository
import com.garrinia.core.utils.Either

/**
 * Resets the cart by delegating to the repository's clearCart and returning its Unit or
 * CartException result unchanged.
 */
internal class ResetCartInteractorImpl(
    private val cartInteractionRepository: CartInteractionRepository
) : ResetCartInteractor {
    override suspend fun resetCart(): Either<CartException, Unit> {
        return cartInteractionRepository.clearCart()
    }
}
