package com.dornero.cart.interaction.data.cache;

import com.dornero.cart.database.entity.interaction.CartDbEntity;
import com.dornero.cart.interaction.domain.model.CartException;
import com.garrinia.core.utils.Either;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend functions seen from Java: each returns a result or the coroutine suspension marker, and
 * failures come back as the left side of the Either.
 */
public interface CartInteractionCache {

    Object clearInteraction(Continuation<? super Either<? extends CartException, Unit>> $completion);

    Object saveInteraction(CartDbEntity state, Continuation<? super Either<? extends CartException, Unit>> $completion);

    /**
     * Yields the stored entity or a cart error.
     */
    Object fetchInteraction(Continuation<? super Either<? extends CartException, CartDbEntity>> $completion);
}
