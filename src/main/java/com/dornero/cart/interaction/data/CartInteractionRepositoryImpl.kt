/*
 * Joins the remote cart service with the local cache. Remote results from fetchCart and addItems
 * are written to the cache before they are returned, so later getLocalCart calls can answer
 * without the network. getLocalCart tries the cache first and on a miss goes through refreshCart,
 * which fills it. deleteCart clears the cache only after its remote call succeeds, and clearCart
 * touches the cache alone.
 */
package com.dornero.cart.interaction.data

import com.dornero.cart.interaction.data.cache.CartInteractionCache
import com.dornero.cart.interaction.data.remote.CartInteractionRemote
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.domain.model.CartItemInteractionData
import com.dornero.cart.interaction.domain.repository.CartInteractionRepository
import com.dornero.cart.interaction.ext.DateUtils2
import com.dornero.orderpipe.abstraction.dto.CartState
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.dornero.orderpipe.abstraction.dto.toCartState
import com.garrinia.core.utils.Either
import com.garrinia.core.utils.map
import com.garrinia.locale.LocaleManager
import java.text.SimpleDateFormat
import java.util.TimeZone

class CartInteractionRepositoryImpl(
    private val cartInteractionRemote: CartInteractionRemote,
    private val cartInteractionCache: CartInteractionCache,
    private val cartDataMapper: CartDataMapper,
    private val cartDBMapper: CartStateToEntityMapper,
    private val localeManager: LocaleManager
) : CartInteractionRepository {

    override suspend fun getCart(): Either<CartException, Unit> {
        // Passes the remote clearCart result straight through and leaves the cache as it is.
        return cartInteractionRemote.clearCart()
    }

    override suspend fun getLocalCart(): Either<CartException, CartState> {
        val cart = cartInteractionCache.fetchInteraction()
        // Nothing usable in the cache: load the cart from the server
        return if (cart.isLeft()) {
            // On a cache failure, the cart is fetched and saved by refreshCart, then converted
            // from CartStatus to CartState.
            refreshCart().map { it.toCartState() }
        } else {
            // The countdown is the number of seconds left until the stored expirationDate, parsed
            // with dateFormat.
            cart.map { cartDataMapper.toDomainCart(it, DateUtils2.getSecondsUntilExpiration(it.expirationDate, dateFormat)) }
        }
    }

    override suspend fun deleteCart(): Either<CartException, CartStatus> {
        return when (val result = cartInteractionRemote.refreshCart()) {
            is Either.Failure -> Either.Failure(result.value)
            is Either.Success -> {
                // The cache-clear result is discarded, so the remote success is returned even if
                // clearing fails.
                cartInteractionCache.clearInteraction()
                Either.Success(result.value)
            }
        }
    }

    override suspend fun refreshCart(): Either<CartException, CartStatus> {
        return when (val result = cartInteractionRemote.fetchCart()) {
            is Either.Failure -> Either.Failure(result.value)
            is Either.Success -> {
                // The save result is ignored, and a failed cache write does not turn a successful
                // fetch into a failure.
                saveCart(result.value)
                Either.Success(result.value)
            }
        }
    }

    override suspend fun clearCart(): Either<CartException, Unit> {
       return cartInteractionCache.clearInteraction()
    }

    override suspend fun saveCart(cart: CartStatus): Either<CartException, Unit> =
        cartInteractionCache.saveInteraction(cartDBMapper.toEntity(cart))

    override suspend fun addItemsToCart(data: CartItemInteractionData): Either<CartException, CartStatus> {
        return when (val result = cartInteractionRemote.addItems(data)) {
            is Either.Failure -> Either.Failure(result.value)
            is Either.Success -> {
                saveCart(result.value)
                Either.Success(result.value)
            }
        }
    }

    /**
     * Properties initialise in declaration order, but this one is read only inside methods, so it
     * is ready before first use. Timestamps carry no zone and are read as GMT.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", localeManager.getCurrentLocale()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
}
