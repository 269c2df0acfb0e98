package com.dornero.pickuppoint.domain.respository;

import io.reactivex.b;

/**
 * Data source that sends the checkout request for an order.
 */
public interface CheckoutRepository {
  b submitCheckout(String orderId);
}
