/*
 * Dagger subcomponent, built with a PaymentModule, that injects PaymentFragment's fields.
 */
package com.garrinia.marketplace.purchase.payment;

import dagger.Subcomponent;

@Subcomponent(modules = {PaymentModule.class})
public interface PaymentSubComponent {

    void inject(PaymentFragment paymentFragment);
}
