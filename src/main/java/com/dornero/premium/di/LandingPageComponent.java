package com.dornero.premium.di;

import androidx.lifecycle.g;

import com.dornero.premium.ui.view.LoyaltyLandingPageActivity;
import com.garrinia.app.injection.MemberComponent;

/**
 * Injects the loyalty landing page; the builder needs both a member component and a lifecycle
 * owner before build.
 */
public interface LandingPageComponent {

    void inject(LoyaltyLandingPageActivity activity);

    /**
     * Both setters must be called; build rejects a missing value.
     */
    interface Builder {
        Builder setMemberComponent(MemberComponent memberComponent);

        Builder setLifecycleOwner(g lifecycleOwner);

        LandingPageComponent build();
    }
}
