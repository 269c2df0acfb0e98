/*
 * Declares an injector for the welcome activity, built from an ApplicationComponent that callers
 * set on the nested Builder before calling build.
 */
package com.dornero.features.userengagement.welcome.ui.di;

import com.dornero.features.userengagement.welcome.ui.WelcomeActivity;
import com.garrinia.app.injection.ApplicationComponent;

public interface WelcomeScreenComponent {

    void injectWelcomeActivity(WelcomeActivity activity);

    interface Builder {
        Builder setApplicationComponent(ApplicationComponent component);

        WelcomeScreenComponent build();
    }
}
