package com.dornero.cart.interaction.data.cache

import com.dornero.cart.database.entity.interaction.CartDbEntity
import com.dornero.cart.interaction.domain.model.CartException
import com.garrinia.core.utils.Either

/**
 * Suspend functions: each returns a result, and failures come back as the left side of the Either.
 */
interface CartInteractionCache {

    suspend fun clearInteraction(): Either<CartException, Unit>

    suspend fun saveInteraction(parameter: CartDbEntity?): Either<CartException, Unit>

    /**
     * Yields the stored entity or a cart error.
     */
    suspend fun fetchInteraction(): Either<CartException, CartDbEntity>
}
