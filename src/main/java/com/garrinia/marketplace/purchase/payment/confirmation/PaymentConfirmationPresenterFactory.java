/*
 * Creates PaymentConfirmationPresenter from its three dependencies through a static method,
 * passing each argument to the constructor unchanged.
 */
package com.garrinia.marketplace.purchase.payment.confirmation;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.utils.ResourceStrings;


public final class PaymentConfirmationPresenterFactory {
    public static PaymentConfirmationPresenter proxyCreate(PaymentConfirmationContract.Interactor interactor, ResourceStrings resourceProvider, CartSessionManager cartManager) {
        return new PaymentConfirmationPresenter(interactor, resourceProvider, cartManager);
    }
}
