/*
 * Checkout contract keyed by order id; the Completable signals only completion or error.
 */
package com.dornero.pickuppoint.domain.abstraction.usecase;

import io.reactivex.Completable;

public interface CheckoutUseCase {
  Completable checkout(String orderId);
}
