/*
 * Declares the cart items injection graph: a builder takes the member component, then the built
 * component injects a cart items fragment.
 */
package com.dornero.cart.di;

import com.dornero.cart.ui.CartItemsFragment;
import com.garrinia.app.injection.MemberComponent;

public interface CartItemsComponent {

    void inject(CartItemsFragment target);

    interface Builder {
        Builder setMemberComponent(MemberComponent memberComponent);
        CartItemsComponent build();
    }
}
