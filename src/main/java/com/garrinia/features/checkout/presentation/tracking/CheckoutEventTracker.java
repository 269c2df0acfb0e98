/*
 * Callbacks for checkout tracking events. Only the checkout-details and order-ID events carry
 * data; the rest take no arguments.
 */
package com.garrinia.features.checkout.presentation.tracking;

import com.garrinia.features.checkout.presentation.tracking.model.CheckoutTrackingModel;

import java.util.List;

public interface CheckoutEventTracker {

    void trackStart();

    void trackCheckoutDetails(CheckoutTrackingModel trackingModel);

    void trackIds(List<String> orderIdList);

    void trackStep();

    void trackPayment();

    void trackClose();

    void trackCancel();

    void trackView();
}
