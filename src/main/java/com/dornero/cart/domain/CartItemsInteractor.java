package com.dornero.cart.domain;

import com.dornero.cart.domain.model.CartState;
import com.dornero.cart.interaction.domain.model.CartException;
import com.garrinia.core.utils.Either;

import kotlin.coroutines.Continuation;

public interface CartItemsInteractor {
    /**
     * Suspends until the cart is loaded; the result is an Either holding a cart exception or a
     * cart state.
     */
    Object getCartItems(Continuation<? super Either<? extends CartException, ? extends CartState>> continuation);
}
