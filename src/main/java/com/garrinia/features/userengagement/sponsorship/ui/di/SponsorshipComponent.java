/*
 * Declares the sponsorship-screen injector and its builder. The builder must receive a member
 * component before build returns a component that injects SponsorshipFragment.
 */
package com.garrinia.features.userengagement.sponsorship.ui.di;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.userengagement.sponsorship.ui.SponsorshipFragment;

public interface SponsorshipComponent {

    void inject(SponsorshipFragment fragment);

    interface Builder {
        SponsorshipComponent build();

        Builder setMemberComponent(MemberComponent memberComponent);
    }
}
