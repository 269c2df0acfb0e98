/*
 * Implements the cart repository on top of a remote source. Every operation calls the remote, then
 * on success maps the response into a CartState together with the seconds left until the cart's
 * expirationDate, parsed with the shared dateFormat. Each mapped state is converted by
 * cartInteractorMapper and handed to updateCartInteractor before it is returned. A failure is
 * passed back as is, with no update.
 */
package com.dornero.cart.data

import com.dornero.cart.data.remote.CartItemsRemote
import com.dornero.cart.data.remote.model.CartItemDataRequest
import com.dornero.cart.domain.model.CartState
import com.dornero.cart.domain.repository.CartItemsRepository
import com.dornero.cart.interaction.domain.ClearCartInteractor
import com.dornero.cart.interaction.domain.UpdateCartInteractor
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.ext.DateUtils2
import com.garrinia.core.utils.Either
import com.garrinia.core.utils.map
import com.garrinia.locale.LocaleManager
import java.text.SimpleDateFormat
import java.util.TimeZone

internal class CartItemsRepositoryImpl(
    private val cartItemsRemote: CartItemsRemote,
    private val cartDataMapper: CartMapper,
    private val clearCartInteractor: ClearCartInteractor,
    private val updateCartInteractor: UpdateCartInteractor,
    private val cartInteractorMapper: CartPageStateMapper,
    private val localeManager: LocaleManager
) : CartItemsRepository {

    /**
     * The pattern has no zone or fraction part, and the time zone is set to GMT, so expiration
     * strings are read as GMT wall-clock times. The locale is read once, when the repository is
     * constructed.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", localeManager.getCurrentLocale()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    override suspend fun removeCartItem(cartItemDataRequest: CartItemDataRequest): Either<CartException, CartState> =
        cartItemsRemote.removeCartItem(cartItemDataRequest).map {
            // Runs only on success. Each method computes the expiration seconds from the
            // response's own cartData before mapping.
            cartDataMapper.mapCartState(
                it,DateUtils2.getSecondsUntilExpiration(it.cartData.expirationDate,dateFormat)
            )
        }.run {
            // Failure is rewrapped so that its type matches the return type. On Success,
            // submitCart completes before the same state is returned; the let discards its result.
            when(this){
                is Either.Failure -> Either.Failure(value)
                is Either.Success -> submitCart(value).let { Either.Success(value) }
            }
        }

    /**
     * Passes quantity to the remote unchanged and adds no local checks. The mapping and submit
     * path matches removeCartItem.
     */
    override suspend fun decrementCartItemQuantity(
        itemId: String,
        quantity: Int
    ): Either<CartException, CartState> =
        cartItemsRemote.decrementCartItemQuantity(itemId, quantity).map {
            cartDataMapper.mapCartState(
                it,DateUtils2.getSecondsUntilExpiration(it.cartData.expirationDate,dateFormat)
            )
        }.run {
            when(this){
                is Either.Failure -> Either.Failure(value)
                is Either.Success -> submitCart(value).let { Either.Success(value) }
            }
        }

    /**
     * Same as the decrement path apart from the remote call, so the returned state always reflects
     * the server's new quantity.
     */
    override suspend fun incrementCartItemQuantity(
        itemId: String,
        quantity: Int
    ): Either<CartException, CartState> =
        cartItemsRemote.incrementCartItemQuantity(itemId, quantity).map {
            cartDataMapper.mapCartState(
                it,DateUtils2.getSecondsUntilExpiration(it.cartData.expirationDate,dateFormat)
            )
        }.run {

            when(this){
                is Either.Failure -> Either.Failure(value)
                is Either.Success -> submitCart(value).let { Either.Success(value) }
            }
        }

    /**
     * Works by item id alone. The state and update flow matches the other mutating calls.
     */
    override suspend fun removeLoyaltyItem(itemId: String): Either<CartException, CartState> =
        cartItemsRemote.removeLoyaltyItem(itemId).map {
            cartDataMapper.mapCartState(
                it,DateUtils2.getSecondsUntilExpiration(it.cartData.expirationDate,dateFormat)
            )
        }.run {
            when(this){
                is Either.Failure -> Either.Failure(value)
                is Either.Success -> submitCart(value).let { Either.Success(value) }
            }
        }


    /**
     * Even a plain fetch pushes the state through updateCartInteractor, so reading the cart also
     * refreshes that consumer.
     */
    override suspend fun getRemoteCartItems(): Either<CartException, CartState> =
        cartItemsRemote.getCartItems().map {
            cartDataMapper.mapCartState(it,DateUtils2.getSecondsUntilExpiration(it.cartData.expirationDate,dateFormat))
        }.run {
            when(this){
                is Either.Failure -> Either.Failure(value)
                is Either.Success -> submitCart(value).let { Either.Success(value) }
            }
        }

    // Pushes the new cart state to the order pipe before the result is returned
    private suspend fun submitCart(cartState: CartState) =
        cartInteractorMapper.toDto(cartState).let { updateCartInteractor.updateCart(it) }
}
