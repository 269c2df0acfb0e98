/*
 * Data-layer submission of a checkout by order id, completing without a value.
 */
package com.dornero.pickuppoint.domain.respository;

import io.reactivex.Completable;

public interface CheckoutRepository {
  Completable submitCheckout(String orderId);
}
