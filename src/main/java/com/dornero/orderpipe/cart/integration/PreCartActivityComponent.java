/*
 * Contract for injecting PreCartActivity. Its Builder takes the MemberComponent that supplies
 * dependencies before build returns the component.
 */
package com.dornero.orderpipe.cart.integration;

import com.garrinia.app.injection.MemberComponent;

public interface PreCartActivityComponent {

    void inject(PreCartActivity preCartActivity);

    interface Builder {

        Builder setMemberComponent(MemberComponent memberComponent);

        PreCartActivityComponent build();
    }
}
