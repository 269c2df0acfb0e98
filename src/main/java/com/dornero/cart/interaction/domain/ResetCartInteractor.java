package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.domain.model.CartException;
import com.garrinia.core.utils.Either;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ResetCartInteractor {

    /**
     * Succeeds with Unit only; any failure comes back as a cart error.
     */
    Object resetCart(Continuation<? super Either<? extends CartException, Unit>> $completion);
}
