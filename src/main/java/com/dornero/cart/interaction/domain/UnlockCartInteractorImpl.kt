package com.dornero.cart.interaction.domain

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.domain.repository.CartInteractionRepository
import com.garrinia.core.utils.Either

/**
 * Handles unlocking by delegating to the repository's getCart and returning its Unit or
 * CartException result unchanged.
 */
internal class UnlockCartInteractorImpl(
    private val cartInteractionRepository: CartInteractionRepository
) : UnlockCartInteractor {
    override suspend fun unlockCart(): Either<CartException, Unit> {
        return cartInteractionRepository.getCart()
    }
}
