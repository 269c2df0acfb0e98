/*
 * Declares the contract for injecting LoyaltyLandingPageActivity. Its Builder takes a
 * MemberComponent and a Lifecycle, both needed before build returns a component.
 */
package com.dornero.premium.di;

import androidx.lifecycle.Lifecycle;

import com.dornero.premium.ui.view.LoyaltyLandingPageActivity;
import com.garrinia.app.injection.MemberComponent;

public interface LandingPageComponent {

    void inject(LoyaltyLandingPageActivity activity);

    interface Builder {
        Builder setMemberComponent(MemberComponent memberComponent);

        Builder setLifecycleOwner(Lifecycle lifecycleOwner);

        LandingPageComponent build();
    }
}
