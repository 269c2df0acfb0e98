/*
 * Contract of the login feature component: it exposes the login service and the locale manager,
 * and its Builder takes the application component before build.
 */
package com.garrinia.app.autologin.di;

import com.garrinia.app.autologin.VexLoginService;
import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.locale.LocaleManager;

public interface VexLoginComponent {

    VexLoginService getLoginService();
    LocaleManager getLocale();

    interface Builder {
        Builder setApplicationComponent(ApplicationComponent component);

        VexLoginComponent build();
    }

}
