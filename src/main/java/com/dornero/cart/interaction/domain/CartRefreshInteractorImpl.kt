/*
 * Refreshes the cart from the repository and shows a cart notification with the new CartStatus
 * only when the refresh succeeds; failures produce no notification.
 */
package com.dornero.cart.interaction.domain

import com.dornero.cart.interaction.delegate.notification.CartNotificationManager
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.domain.repository.CartInteractionRepository
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.utils.Either

internal class RefreshCartInteractorImpl(
    private val cartInteractionRepository: CartInteractionRepository,
    private val cartNotificationManager: CartNotificationManager
) : CartRefreshInteractor {
    override suspend fun refreshCart(): Either<CartException, CartStatus> {
        val result = cartInteractionRepository.refreshCart()
        if (result is Either.Success) {
            cartNotificationManager.showNotification(result.value)
        }
        // The repository's own result object is returned in both cases, so callers get exactly
        // what the repository produced.
        return result
    }
}
