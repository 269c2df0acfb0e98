package com.dornero.cart.domain

import com.dornero.cart.data.remote.model.CartItemDataRequest
import com.dornero.cart.domain.model.CartState
import com.dornero.cart.domain.repository.CartItemsRepository
import com.dornero.cart.interaction.domain.model.CartException
import com.garrinia.core.utils.Either

/**
 * Every modification delegates to the repository and returns the resulting cart state, so callers
 * get the new cart after each change.
 */
internal class CartItemsModificationInteractorImpl(
    private val cartItemsRepository: CartItemsRepository
) : CartItemsModificationInteractor {
    override suspend fun addToCart(request: CartItemDataRequest): Either<CartException, CartState> {
        return cartItemsRepository.addToCart(request)
    }

    /**
     * The item is identified by its uuid; the quantity is passed on unchanged, with no range check
     * here.
     */
    override suspend fun updateQuantity(
        cartItemUuid: String,
        quantity: Int
    ): Either<CartException, CartState> {
        return cartItemsRepository.updateQuantity(cartItemUuid, quantity)
    }

    override suspend fun updateVariant(
        cartItemUuid: String,
        variantId: Int
    ): Either<CartException, CartState> {
        return cartItemsRepository.updateVariant(cartItemUuid, variantId)
    }

    /**
     * Removing an item can yield any CartState, including Empty.
     */
    override suspend fun removeItem(cartItemUuid: String): Either<CartException, CartState> {
        return cartItemsRepository.removeItem(cartItemUuid)
    }
}
