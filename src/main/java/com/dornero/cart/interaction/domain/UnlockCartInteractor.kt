/*
 * Contract for unlocking the cart. Success carries only Unit.
 */
package com.dornero.cart.interaction.domain

import com.dornero.cart.interaction.domain.model.CartException
import com.garrinia.core.utils.Either

interface UnlockCartInteractor {
    suspend fun unlockCart(): Either<CartException, Unit>
}
