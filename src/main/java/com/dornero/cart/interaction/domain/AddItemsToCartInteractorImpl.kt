/*
 * Adds items to the cart through the repository and, only when the repository succeeds, shows a
 * cart notification with the returned CartStatus before passing that status back.
 */
package com.dornero.cart.interaction.domain

import com.dornero.cart.interaction.delegate.notification.CartNotificationManager
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.domain.model.CartItemInteractionData
import com.dornero.cart.interaction.domain.repository.CartInteractionRepository
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.utils.Either

internal class AddItemsToCartInteractorImpl(
    private val cartInteractionRepository: CartInteractionRepository,
    private val cartNotificationManager: CartNotificationManager
) : AddItemsToCartInteractor {
    override suspend fun addItems(interaction: CartItemInteractionData): Either<CartException, CartStatus> {
        val result = cartInteractionRepository.addItemsToCart(interaction)
        return when(result) {
            is Either.Success -> {
                // The notification is shown before the result is returned, so callers see the
                // success only after showNotification completes; failures skip it and carry the
                // repository's CartException unchanged.
                cartNotificationManager.showNotification(result.value)
                Either.Success(result.value)
            }
            is Either.Failure -> Either.Failure(result.value)
        }
    }
}
