package com.garrinia.marketplace.purchase.payment.confirmation;

/**
 * This is the object graph for the PAYMENT CONFIRMATION view
 */
public interface PaymentConfirmationSubComponent {
    /**
     * Fills the presenter and intent builder fields of the fragment.
     */
    void inject(PaymentConfirmationFragment paymentConfirmationFragment);
}
