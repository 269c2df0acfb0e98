package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.orderpipe.abstraction.dto.CartStatus;
import com.garrinia.core.utils.Either;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UpdateCartInteractor {

    /**
     * Takes the status to apply and succeeds with Unit.
     */
    Object updateCart(CartStatus state, Continuation<? super Either<? extends CartException, Unit>> $completion);
}
