/*
 * Declares an injector for three welcome-flow activities, built from a MemberComponent. Callers
 * set the member component on the nested Builder, call build, and then pass each activity to its
 * inject method.
 */
package com.dornero.features.userengagement.welcome.ui.di;

import com.dornero.features.userengagement.welcome.ui.CrmOptInActivity;
import com.dornero.features.userengagement.welcome.ui.EmailOptInActivity;
import com.dornero.features.userengagement.welcome.ui.WelcomeVoucherActivity;
import com.garrinia.app.injection.MemberComponent;

public interface WelcomeComponent {

    void injectCrmOptInActivity(CrmOptInActivity activity);

    void injectEmailOptInActivity(EmailOptInActivity activity);

    void injectWelcomeVoucherActivity(WelcomeVoucherActivity activity);

    interface Builder {
        Builder setMemberComponent(MemberComponent component);

        WelcomeComponent build();
    }
}
