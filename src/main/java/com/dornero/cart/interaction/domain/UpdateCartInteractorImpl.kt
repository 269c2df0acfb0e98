package com.dornero.cart.interaction.domain

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.domain.repository.CartInteractionRepository
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.utils.Either

/**
 * Stores the given CartStatus through the repository's saveCart and returns its Unit or
 * CartException result unchanged, with no notification shown.
 */
internal class UpdateCartInteractorImpl(
    private val cartInteractionRepository: CartInteractionRepository
) : UpdateCartInteractor {
    override suspend fun updateCart(cartStatus: CartStatus): Either<CartException, Unit> {
        return cartInteractionRepository.saveCart(cartStatus)
    }
}
