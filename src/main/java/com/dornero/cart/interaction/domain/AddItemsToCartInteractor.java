package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.cart.interaction.domain.model.CartItemInteractionData;
import com.dornero.orderpipe.abstraction.dto.CartStatus;
import com.garrinia.core.utils.Either;

import kotlin.coroutines.Continuation;

public interface AddItemsToCartInteractor {

    /**
     * Reports the resulting cart status on success or a cart error on failure.
     */
    Object addItems(CartItemInteractionData item, Continuation<? super Either<? extends CartException, ? extends CartStatus>> $completion);
}
