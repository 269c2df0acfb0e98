/*
 * Contract for resetting the cart. Success carries only Unit.
 */
package com.dornero.cart.interaction.domain

import com.dornero.cart.interaction.domain.model.CartException
import com.garrinia.core.utils.Either

interface ResetCartInteractor {

    suspend fun resetCart(): Either<CartException, Unit>
}
