/*
 * Operations the checkout screen exposes: showing the empty-cart, error, progress and order
 * states, posting notifications by message resource, hiding the cart, and retrying.
 */
package com.garrinia.features.checkout.ui;

import com.dornero.kawaui.atom.notification.NotificationType;
import com.dornero.orderpipe.common.model.PaymentParameter;

public interface CheckoutFragmentContract {

    void showEmptyCart();

    void setProgressVisible(boolean isVisible);

    void showError();

    void showOrder(PaymentParameter parameter);

    void showNotification(int messageRes,
                          NotificationType type,
                          boolean autoDismissible);

    void hideCart();

    void onRetry();
}
