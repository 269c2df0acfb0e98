package com.dornero.cart.domain;

import com.dornero.cart.data.remote.model.CartItemDataRequest;
import com.dornero.cart.domain.model.CartState;
import com.dornero.cart.interaction.domain.model.CartException;
import com.garrinia.core.utils.Either;

import kotlin.coroutines.Continuation;

/**
 * Cart changes as suspend calls. Each one resolves to an Either holding a cart exception or the
 * resulting cart state.
 */
public interface CartItemsModificationInteractor {

    Object addToCart(CartItemDataRequest addItemBody, Continuation<? super Either<? extends CartException, ? extends CartState>> continuation);

    /**
     * The id names the cart item to change; quantity is passed through as given, with no range
     * check here.
     */
    Object updateQuantity(String id, int quantity, Continuation<? super Either<? extends CartException, ? extends CartState>> continuation);

    /**
     * The variant is an int identifier, kept separate from the item id.
     */
    Object updateVariant(String id, int variant, Continuation<? super Either<? extends CartException, ? extends CartState>> continuation);

    Object removeItem(String id, Continuation<? super Either<? extends CartException, ? extends CartState>> continuation);
}
