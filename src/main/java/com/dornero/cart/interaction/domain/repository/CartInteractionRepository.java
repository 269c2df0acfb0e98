package com.dornero.cart.interaction.domain.repository;

import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.cart.interaction.domain.model.CartItemInteractionData;
import com.dornero.orderpipe.abstraction.dto.CartState;
import com.dornero.orderpipe.abstraction.dto.CartStatus;
import com.garrinia.core.utils.Either;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method is a Kotlin suspend function seen from Java: the trailing Continuation receives the
 * result, and the Object return is either that result or the coroutine suspension marker.
 */
public interface CartInteractionRepository {
	Object getCart(Continuation<? super Either<? extends CartException, Unit>> continuation);

	Object checkCart(Continuation<? super Either<? extends CartException, ? extends CartState>> continuation);

	Object refreshCart(Continuation<? super Either<? extends CartException, ? extends CartStatus>> continuation);

	Object syncCart(Continuation<? super Either<? extends CartException, ? extends CartStatus>> continuation);

	Object clearCart(Continuation<? super Either<? extends CartException, Unit>> continuation);

	Object updateStatus(CartStatus status, Continuation<? super Either<? extends CartException, Unit>> continuation);

	/**
	 * Failures come back as the left side of Either rather than as thrown exceptions; success
	 * carries the cart status after the interaction is applied.
	 */
	Object sendInteraction(CartItemInteractionData cartItemInteractionData, Continuation<? super Either<? extends CartException, ? extends CartStatus>> continuation);
}
