/*
 * Declares the checkout injection component. A Builder must receive a MemberComponent before
 * build, and inject fills a CheckoutFragment's dependencies.
 */
package com.garrinia.features.checkout.di;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.checkout.ui.CheckoutFragment;

public interface CheckoutComponent {

    public interface Builder {
        CheckoutComponent build();

        Builder setMemberComponent(MemberComponent memberComponent);
    }

    void inject(CheckoutFragment checkoutFragment);
}
