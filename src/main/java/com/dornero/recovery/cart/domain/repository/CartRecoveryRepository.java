package com.dornero.recovery.cart.domain.repository;

import androidx.annotation.NonNull;

import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.recovery.cart.data.remote.entity.CartRecoveryRequest;
import com.garrinia.core.utils.Either;

import kotlin.coroutines.Continuation;
import kotlin.p;

/**
 * Suspend-style repository: each method takes a Continuation and returns either a suspension
 * marker or the Either result.
 */
public interface CartRecoveryRepository {
    Object fetchCart(Continuation<? super Either<? extends CartException, p>> continuation);

    /**
     * The request must be non-null; failures come back as the CartException side of the Either,
     * not as a thrown exception.
     */
    Object submitRecovery(@NonNull CartRecoveryRequest cartRecoveryRequest, Continuation<? super Either<? extends CartException, p>> continuation);
}
