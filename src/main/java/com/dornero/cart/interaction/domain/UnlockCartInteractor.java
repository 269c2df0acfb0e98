package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.domain.model.CartException;
import com.garrinia.core.utils.Either;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UnlockCartInteractor {

    /**
     * Carries no data on success, only Unit.
     */
    Object unlockCart(Continuation<? super Either<? extends CartException, Unit>> $completion);
}
