/*
 * Each buildComponent call creates a new cart items component, wiring all of its providers again,
 * over the member component that MemberComponentHolder returns.
 */
package com.dornero.cart.di;

import com.garrinia.app.initializers.member.MemberComponentHolder;

public final class CartItemsComponentProvider {

    public static final CartItemsComponentProvider INSTANCE = new CartItemsComponentProvider();

    public static final CartItemsComponent buildComponent() {
        return CartItemsComponentImpl.builder()
                .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build();
    }
}
