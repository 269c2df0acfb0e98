/*
 * Declares the godchild-list injector and its builder. The builder takes the parent member
 * component, and build returns a component that injects GodchildListFragment.
 */
package com.garrinia.features.userengagement.sponsorship.ui.di;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.userengagement.sponsorship.ui.GodchildListFragment;

public interface GodchildListComponent {

    void inject(GodchildListFragment fragment);

    interface Builder {
        GodchildListComponent build();

        Builder setMemberComponent(MemberComponent memberComponent);
    }
}
