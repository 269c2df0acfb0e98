package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.orderpipe.abstraction.dto.CartStatus;
import com.garrinia.core.utils.Either;

import kotlin.coroutines.Continuation;

public interface ClearCartInteractor {

    /**
     * On success yields the cart status after clearing.
     */
    Object clearCart(Continuation<? super Either<? extends CartException, ? extends CartStatus>> $completion);
}
