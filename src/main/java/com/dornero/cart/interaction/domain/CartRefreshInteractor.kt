/*
 * Contract for refreshing the cart. The suspend call yields either a CartException or a
 * CartStatus.
 */
package com.dornero.cart.interaction.domain

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.utils.Either

interface CartRefreshInteractor {
    suspend fun refreshCart(): Either<CartException, CartStatus>
}
