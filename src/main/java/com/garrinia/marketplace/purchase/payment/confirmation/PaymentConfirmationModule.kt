/*
 * Singleton factory that builds the payment-confirmation interactor around the given cart service;
 * each call returns a new instance.
 */
package com.garrinia.marketplace.purchase.payment.confirmation

import com.garrinia.marketplace.ws.service.CartServiceRetrofit

object PaymentConfirmationModule {
    fun createInteractor(cartServiceRetrofit: CartServiceRetrofit): PaymentConfirmationContract.Interactor =
            PaymentConfirmationInteractorImpl(cartServiceRetrofit)
}
