/*
 * Remote operations on the cart itself, answered with a CartStatus. clearCart yields only Unit on
 * success, and addItems accepts a null parameter.
 */
package com.dornero.cart.interaction.data.remote

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.domain.model.CartItemInteractionData
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.utils.Either

interface CartInteractionRemote {

    suspend fun addItems(parameter: CartItemInteractionData?): Either<CartException, CartStatus>

    suspend fun refreshCart(): Either<CartException, CartStatus>

    suspend fun fetchCart(): Either<CartException, CartStatus>

    suspend fun clearCart(): Either<CartException, Unit>
}
