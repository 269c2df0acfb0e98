/*
 * Contract for the init feature's component: a Builder takes the ApplicationComponent and builds
 * it, and the two inject methods fill an InitScreenActivity or a CookieComplianceActivity.
 */
package com.garrinia.features.init.ui;

import com.garrinia.app.injection.ApplicationComponent;

public interface InitComponent {

    /**
     * Inject dependencies.
     */
    void injectInitScreen(InitScreenActivity activity);

    void injectCookieCompliance(CookieComplianceActivity activity);

    interface Builder {

        Builder applicationComponent(ApplicationComponent applicationComponent);

        InitComponent build();
    }
}
