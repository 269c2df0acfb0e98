package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.orderpipe.abstraction.dto.CartStatus;
import com.garrinia.core.utils.Either;

import kotlin.coroutines.Continuation;

public interface CartRefreshInteractor {

    /**
     * Produces the fresh cart status or a cart error.
     */
    Object refreshCart(Continuation<? super Either<? extends CartException, ? extends CartStatus>> $completion);
}
