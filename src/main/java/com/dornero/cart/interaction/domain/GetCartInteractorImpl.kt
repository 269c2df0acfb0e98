package com.dornero.cart.interaction.domain

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.domain.repository.CartInteractionRepository
import com.dornero.orderpipe.abstraction.dto.CartState
import com.garrinia.core.utils.Either

/**
 * Reads the cart through the repository's getLocalCart and returns its CartState or CartException
 * unchanged, adding no logic of its own.
 */
internal class GetCartInteractorImpl(
    private val cartInteractionRepository: CartInteractionRepository
) : GetCartInteractor {
    override suspend fun getCart(): Either<CartException, CartState> = cartInteractionRepository.getLocalCart()
}
