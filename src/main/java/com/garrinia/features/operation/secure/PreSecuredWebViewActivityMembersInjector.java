/*
 * Copies two dependencies from providers into the fields of a PreSecuredWebViewActivity.
 * injectMembers takes one value from each provider on every call and passes it to the static
 * setters. Other code can call those setters directly without any providers, as
 * PreSecureWebViewComponentImpl does.
 */
package com.garrinia.features.operation.secure;

import com.garrinia.features.launcher.LauncherErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSecuredWebViewActivityMembersInjector implements MembersInjector<PreSecuredWebViewActivity> {
    private final Provider<SecuredUrlGetter> securedUrlGetterProvider;
    private final Provider<LauncherErrorHandler> generalErrorDialogHandlerProvider;

    public PreSecuredWebViewActivityMembersInjector(Provider<SecuredUrlGetter> securedUrlGetterProvider,
            Provider<LauncherErrorHandler> generalErrorDialogHandlerProvider) {
        this.securedUrlGetterProvider = securedUrlGetterProvider;
        this.generalErrorDialogHandlerProvider = generalErrorDialogHandlerProvider;
    }

    @Override
    public void injectMembers(PreSecuredWebViewActivity instance) {
        // Whether get() returns a new or a shared object depends on the provider. The setters
        // perform no checks and store whatever they receive.
        setDispatcher(instance, securedUrlGetterProvider.get());
        setLauncher(instance, generalErrorDialogHandlerProvider.get());
    }

    /**
     * @see PreSecuredWebViewActivity#securedUrlGetter
     */
    public static void setDispatcher(PreSecuredWebViewActivity instance, SecuredUrlGetter presenter) {
        instance.securedUrlGetter = presenter;
    }

    /**
     * @see PreSecuredWebViewActivity#generalErrorDialogHandler
     */
    public static void setLauncher(
            PreSecuredWebViewActivity instance, LauncherErrorHandler launchHandler) {
        instance.generalErrorDialogHandler = launchHandler;
    }
}
