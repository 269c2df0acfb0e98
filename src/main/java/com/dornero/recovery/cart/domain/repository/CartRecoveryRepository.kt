package com.dornero.recovery.cart.domain.repository

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.recovery.cart.data.remote.entity.CartRecoveryRequest
import com.garrinia.core.utils.Either

/**
 * Suspend-style repository: each method returns the Either result.
 */
internal interface CartRecoveryRepository {
    suspend fun fetchCart(): Either<CartException, Unit>

    /**
     * Failures come back as the CartException side of the Either, not as a thrown exception.
     */
    suspend fun submitRecovery(cartRecoveryRequest: CartRecoveryRequest): Either<CartException, Unit>
}
