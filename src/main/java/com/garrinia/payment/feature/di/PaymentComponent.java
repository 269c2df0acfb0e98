/*
 * Contract for the payment-screen component: it is built from a MemberComponent and injects a
 * PaymentFragment.
 */
package com.garrinia.payment.feature.di;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.payment.feature.ui.PaymentFragment;

public interface PaymentComponent {
    void inject(PaymentFragment fragment);

    public interface Builder {
        PaymentComponent.Builder memberComponent(MemberComponent component);

        PaymentComponent build();
    }
}
