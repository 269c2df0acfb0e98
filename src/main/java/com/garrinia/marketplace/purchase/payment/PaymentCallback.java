/*
 * A single callback that a payment screen implements to react when payment fails.
 */
package com.garrinia.marketplace.purchase.payment;

public interface PaymentCallback {

    void onPaymentFailed();
}
