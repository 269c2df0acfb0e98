/*
 * Domain-side contract for fetching the last cart, passing the refresh flag through.
 */
package com.garrinia.features.cart.domain;

import com.garrinia.features.cart.domain.model.LastCart;

import io.reactivex.Single;

public interface CartRepository {
    Single<LastCart> getLastCart(boolean refresh);
}
