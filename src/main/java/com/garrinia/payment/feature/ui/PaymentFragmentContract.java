/*
 * Declares the three callbacks a payment screen offers: a loading toggle, an error display and
 * handling for a back request.
 */
package com.garrinia.payment.feature.ui;

public interface PaymentFragmentContract {
    void setLoading(boolean isLoading);
    void showError();
    void onBackRequested();
}
