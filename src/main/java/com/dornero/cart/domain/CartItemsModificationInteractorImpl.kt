/*
 * Forwards each cart edit (removing an item, raising or lowering an item's quantity, removing a
 * loyalty item) to the repository. It returns every result unchanged as either a CartException or
 * the updated CartState. This class adds no checks or mapping of its own.
 */
package com.dornero.cart.domain

import com.dornero.cart.data.remote.model.CartItemDataRequest
import com.dornero.cart.domain.model.CartState
import com.dornero.cart.domain.repository.CartItemsRepository
import com.dornero.cart.interaction.domain.model.CartException
import com.garrinia.core.utils.Either

internal class CartItemsModificationInteractorImpl(
    private val cartItemsRepository: CartItemsRepository
) : CartItemsModificationInteractor {
    override suspend fun removeCartItem(request: CartItemDataRequest): Either<CartException, CartState> {
        return cartItemsRepository.removeCartItem(request)
    }

    /**
     * The uuid and quantity go to the repository exactly as given, so this layer does not check
     * that the quantity is positive.
     */
    override suspend fun decrementCartItemQuantity(
        cartItemUuid: String,
        quantity: Int
    ): Either<CartException, CartState> {
        return cartItemsRepository.decrementCartItemQuantity(cartItemUuid, quantity)
    }

    override suspend fun incrementCartItemQuantity(
        cartItemUuid: String,
        quantity: Int
    ): Either<CartException, CartState> {
        return cartItemsRepository.incrementCartItemQuantity(cartItemUuid, quantity)
    }

    override suspend fun removeLoyaltyItem(cartItemUuid: String): Either<CartException, CartState> {
        return cartItemsRepository.removeLoyaltyItem(cartItemUuid)
    }
}
