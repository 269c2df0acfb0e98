/*
 * Declares injection for the subscription and renewal banner fragments, one method each, plus a
 * Builder that needs only a MemberComponent before build.
 */
package com.dornero.premium.di;

import com.dornero.premium.ui.banner.PremiumRenewalFragment;
import com.dornero.premium.ui.banner.PremiumSubscriptionFragment;
import com.garrinia.app.injection.MemberComponent;

public interface LoyaltyBannerComponent {

    void injectSubscription(PremiumSubscriptionFragment premiumSubscriptionFragment);

    void injectRenewal(PremiumRenewalFragment premiumRenewalFragment);

    interface Builder {

        Builder setMemberComponent(MemberComponent memberComponent);

        LoyaltyBannerComponent build();
    }
}
