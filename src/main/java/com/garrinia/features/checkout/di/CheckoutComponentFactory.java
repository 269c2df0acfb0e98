/*
 * Builds a new CheckoutComponent on every createComponent call, using the member component that
 * MemberComponents returns or creates at that moment.
 */
package com.garrinia.features.checkout.di;

import com.garrinia.app.initializers.member.MemberComponents;

public final class CheckoutComponentFactory {
    public static final CheckoutComponentFactory instance = new CheckoutComponentFactory();

    public static final CheckoutComponent createComponent() {
        return DaggerCheckoutComponent.builder().setMemberComponent(MemberComponents.getOrCreateMemberComponent()).build();
    }
}
