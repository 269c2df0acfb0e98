package com.dornero.premium.domain.repository;

import com.dornero.premium.abstraction.LoyaltyAddedToCart;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

import kotlin.coroutines.CoroutineContext;

/**
 * Defines an interface to add loyalty product to cart.
 */
public interface AddLoyaltyProductFromOutsideOrerpipeSource {
    /**
     * Unlike the cart and checkout sources, this one also needs the coroutine context the call
     * runs in.
     */
    Observable<RequestResult<LoyaltyAddedToCart>> addProduct(final String itemId, final CoroutineContext coroutineContext);
}
