/*
 * Entry point that builds a payment component on top of the shared member component from
 * MemberComponentHolder.
 */
package com.garrinia.payment.feature.di;

import com.garrinia.app.initializers.member.MemberComponentHolder;

public final class PaymentComponentFactory {
    public static final PaymentComponentFactory INSTANCE = new PaymentComponentFactory();

    /**
     * Each call builds a new component, so callers that want a single instance must keep it
     * themselves.
     */
    public static final PaymentComponent create() {
        return DaggerPaymentComponent.builder().memberComponent(MemberComponentHolder.getOrCreateMemberComponent()).build();
    }
}
