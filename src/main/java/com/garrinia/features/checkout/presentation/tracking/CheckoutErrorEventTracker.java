/*
 * Single callback that reports a checkout error event without passing any details.
 */
package com.garrinia.features.checkout.presentation.tracking;

public interface CheckoutErrorEventTracker {
    void trackError();
}
