package com.dornero.recovery.cart.data.remote

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.recovery.cart.data.remote.entity.CartRecoveryRequest
import com.garrinia.core.utils.Either

/**
 * Suspend-style methods: each completes with either a cart error or unit.
 */
internal interface CartRecoveryRemote {

	suspend fun recoveryCart(request: CartRecoveryRequest): Either<CartException, Unit>

	suspend fun cancelRecoveryCart(): Either<CartException, Unit>
}
