/*
 * Domain contract for adding items to the cart. The suspend call yields either a CartException or
 * the resulting CartStatus.
 */
package com.dornero.cart.interaction.domain

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.domain.model.CartItemInteractionData
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.utils.Either

interface AddItemsToCartInteractor {
    suspend fun addItems(interaction: CartItemInteractionData): Either<CartException, CartStatus>
}
