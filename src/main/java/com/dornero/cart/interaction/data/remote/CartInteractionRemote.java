package com.dornero.cart.interaction.data.remote;

import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.cart.interaction.domain.model.CartItemInteractionData;
import com.dornero.orderpipe.abstraction.dto.CartStatus;
import com.garrinia.core.utils.Either;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every call suspends and reports its failure as a cart error in the Either rather than by
 * throwing.
 */
public interface CartInteractionRemote {

    /**
     * Returns the cart status after the add, or a cart error.
     */
    Object addItems(CartItemInteractionData items, Continuation<? super Either<? extends CartException, ? extends CartStatus>> $completion);

    Object refreshCart(Continuation<? super Either<? extends CartException, ? extends CartStatus>> $completion);

    Object clearCart(Continuation<? super Either<? extends CartException, ? extends CartStatus>> $completion);

    /**
     * Succeeds with Unit only; no cart status comes back from an unlock.
     */
    Object unlockCart(Continuation<? super Either<? extends CartException, Unit>> $completion);
}
