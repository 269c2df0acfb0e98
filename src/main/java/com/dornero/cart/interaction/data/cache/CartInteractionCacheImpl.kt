/*
 * Wraps the local cart table's DAO calls in Either results. Every DAO call runs through
 * makeDBOperation, which logs any thrown error and returns CartUnavailable, but rethrows coroutine
 * cancellation so it still propagates. fetchInteraction reads the cart twice, first to check that
 * a row exists and then to return it.
 */
package com.dornero.cart.interaction.data.cache

import com.dornero.cart.database.dao.CartInteractionDao
import com.dornero.cart.database.entity.interaction.CartDbEntity
import com.dornero.cart.interaction.domain.model.CartException
import com.garrinia.core.utils.Either
import timber.log.Timber
import java.util.concurrent.CancellationException

class CartInteractionCacheImpl(
    private val cartInteractionDao: CartInteractionDao
) : CartInteractionCache {

    override suspend fun fetchInteraction(): Either<CartException, CartDbEntity> =
        if (makeDBOperation { cartInteractionDao.getCart() != null } == Either.Success(true)) {
            makeDBOperation {
                // The empty entity is used only if the row is gone by the second read.
                cartInteractionDao.getCart() ?: CartDbEntity()
            }
        } else {
            Either.Failure(CartException.CartUnavailable)
        }

    override suspend fun clearInteraction(): Either<CartException, Unit> =
        makeDBOperation {
            cartInteractionDao.deleteAll()
        }

    override suspend fun saveInteraction(parameter: CartDbEntity?): Either<CartException, Unit> =
        makeDBOperation {
            cartInteractionDao.insert(parameter)
        }

    private suspend fun <T> makeDBOperation(
        function: suspend () -> T
    ): Either<CartException, T> = try {
        Either.Success(function())
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (failure: Throwable) {
        Timber.e(failure)
        Either.Failure(CartException.CartUnavailable)
    }
}
