/*
 * Implements the cart recovery repository by forwarding each call to the injected remote and
 * returning its Either result unchanged; it holds no state beyond the remote reference.
 */
package com.dornero.recovery.cart.data

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.recovery.cart.data.remote.CartRecoveryRemote
import com.dornero.recovery.cart.data.remote.entity.CartRecoveryRequest
import com.dornero.recovery.cart.domain.repository.CartRecoveryRepository
import com.garrinia.core.utils.Either

internal class CartRecoveryRepositoryImpl(recoveryCartRemote: CartRecoveryRemote) : CartRecoveryRepository {

    private val remote: CartRecoveryRemote = recoveryCartRemote

    /**
     * Calls the remote's cancelRecoveryCart, which takes no arguments.
     */
    override suspend fun fetchCart(): Either<CartException, Unit> {
        return remote.cancelRecoveryCart()
    }

    override suspend fun submitRecovery(request: CartRecoveryRequest): Either<CartException, Unit> {
        return remote.recoveryCart(request)
    }
}
