package com.dornero.premium.domain.repository;

import com.dornero.premium.abstraction.LoyaltyAddedToCart;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

/**
 * Defines an interface to add loyalty product to cart.
 */
public interface AddLoyaltyProductFromCartSource {
    /**
     * Emits the request result for adding the given item from the cart flow.
     */
    Observable<RequestResult<LoyaltyAddedToCart>> addProduct(final String itemId);
}
