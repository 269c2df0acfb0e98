/*
 * Remote source contract that emits the last cart once, optionally forcing a refresh.
 */
package com.garrinia.features.cart.data;

import com.garrinia.features.cart.domain.model.LastCart;

import io.reactivex.Single;

public interface CartRemoteStore {

    Single<LastCart> getLastCart(boolean refresh);
}
