package com.dornero.pickuppoint.domain.abstraction.usecase;

import io.reactivex.b;

/**
 * Submits checkout for an order, completing without a value.
 */
public interface CheckoutUseCase {
  b checkout(String orderId);
}
