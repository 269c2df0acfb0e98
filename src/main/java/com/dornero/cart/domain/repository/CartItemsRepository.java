package com.dornero.cart.domain.repository;

import com.dornero.cart.data.remote.model.CartItemDataRequest;
import com.dornero.cart.domain.model.CartState;
import com.dornero.cart.interaction.domain.model.CartException;
import com.garrinia.core.utils.Either;

import kotlin.coroutines.Continuation;

/**
 * Data access for the cart. Every operation is a suspend call returning an Either of a cart
 * exception or the cart state after the call.
 */
public interface CartItemsRepository {
    /**
     * The request body describes the item to add; the result is the updated cart state.
     */
    Object addToCart(CartItemDataRequest addItemBody, Continuation<? super Either<? extends CartException, ? extends CartState>> continuation);

    Object updateQuantity(String id, int quantity, Continuation<? super Either<? extends CartException, ? extends CartState>> continuation);

    Object updateVariant(String id, int variant, Continuation<? super Either<? extends CartException, ? extends CartState>> continuation);

    /**
     * Removes the item with the given id; the result is the cart state after removal.
     */
    Object removeItem(String id, Continuation<? super Either<? extends CartException, ? extends CartState>> continuation);

    Object getCartItems(Continuation<? super Either<? extends CartException, ? extends CartState>> continuation);
}
