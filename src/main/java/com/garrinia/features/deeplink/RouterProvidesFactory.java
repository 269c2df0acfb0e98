/*
 * Dagger factory that builds a Router by taking a LoginStatusManager from its provider and passing
 * it to DeepLinkRouterFactory.createRouter. Each get() call asks the provider for the manager
 * again and then delegates to provideInstance, which can also be called directly with a ready
 * manager.
 */
package com.garrinia.features.deeplink;

import com.dornero.vpcore.route.Router;

import com.garrinia.authentication.LoginStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouterProvidesFactory implements Factory<Router> {
    public final Provider<LoginStatusManager> authenticationProvider;

    public RouterProvidesFactory(Provider<LoginStatusManager> provider) {
        this.authenticationProvider = provider;
    }

    public static RouterProvidesFactory create(Provider<LoginStatusManager> provider) {
        return new RouterProvidesFactory(provider);
    }

    public static Router provideInstance(LoginStatusManager loginStatusManager) {
        // checkNotNullFromProvides throws instead of returning null, so whoever injects a Router
        // never receives a missing one.
        return Preconditions.checkNotNullFromProvides(DeepLinkRouterFactory.createRouter(loginStatusManager));
    }

    @Override // javax.inject.Provider
    public Router get() {
        return provideInstance(this.authenticationProvider.get());
    }
}
