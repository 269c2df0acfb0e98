package com.dornero.premium.domain.repository;

import com.dornero.premium.abstraction.LoyaltyAddedToCart;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

/**
 * Defines an interface to add loyalty product to cart.
 */
public interface AddLoyaltyProductFromCheckoutSource {
    /**
     * Same contract as the cart source, but used for the checkout flow.
     */
    Observable<RequestResult<LoyaltyAddedToCart>> addProduct(final String itemId);
}
