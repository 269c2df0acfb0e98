package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.orderpipe.abstraction.dto.CartState;
import com.garrinia.core.utils.Either;

import kotlin.coroutines.Continuation;

public interface GetCartInteractor {

    /**
     * Yields the full cart state rather than just the status.
     */
    Object getCart(Continuation<? super Either<? extends CartException, ? extends CartState>> $completion);
}
