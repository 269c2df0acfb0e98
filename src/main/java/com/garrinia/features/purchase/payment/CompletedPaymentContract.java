package com.garrinia.features.purchase.payment;

/**
 * The payment confirmation screen and its presenter, which reports the completed purchase.
 */
public interface CompletedPaymentContract {

    interface View {
    }

    interface Presenter {
        void postCompletedPaymentEvent();
    }
}
