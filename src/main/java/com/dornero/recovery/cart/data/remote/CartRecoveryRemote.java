package com.dornero.recovery.cart.data.remote;

import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.recovery.cart.data.remote.entity.CartRecoveryRequest;
import com.garrinia.core.utils.Either;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style methods: each returns a result or the suspension marker, and completes with either
 * a cart error or unit.
 */
public interface CartRecoveryRemote {

	Object submitRecovery(CartRecoveryRequest request, Continuation<? super Either<? extends CartException, Unit>> continuation);

	Object cancelRecovery(Continuation<? super Either<? extends CartException, Unit>> continuation);
}
