/*
 * Use case that exposes the two cart recovery actions by passing each straight to the repository:
 * cancelRecoveryCart calls fetchCart, and recoveryCart calls submitRecovery, so results and
 * failures arrive unchanged.
 */
package com.dornero.recovery.cart.domain

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.recovery.cart.data.remote.entity.CartRecoveryRequest
import com.dornero.recovery.cart.domain.repository.CartRecoveryRepository
import com.garrinia.core.utils.Either

internal class CartRecoveryUseCase(
    cartRecoveryRepository: CartRecoveryRepository
) {
    private val repository = cartRecoveryRepository

    suspend fun cancelRecoveryCart(): Either<CartException, Unit> {
        return repository.fetchCart()
    }

    suspend fun recoveryCart(request: CartRecoveryRequest): Either<CartException, Unit> {
        return repository.submitRecovery(request)
    }
}
