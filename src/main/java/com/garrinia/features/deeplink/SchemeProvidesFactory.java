/*
 * Dagger factory that yields a DeepLinkUri built from a Scheme by
 * DeepLinkRouterFactory.createDeepLinkUri. get() pulls the Scheme from its provider on every call.
 * provideInstance can also be called directly with a ready Scheme, and it rejects a null result
 * with an exception.
 */
package com.garrinia.features.deeplink;

import com.dornero.vpcore.route.link.deeplink.Scheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchemeProvidesFactory implements Factory<DeepLinkUri> {
    public final Provider<Scheme> schemeProvider;

    public SchemeProvidesFactory(Provider<Scheme> provider) {
        this.schemeProvider = provider;
    }

    public static SchemeProvidesFactory create(Provider<Scheme> provider) {
        return new SchemeProvidesFactory(provider);
    }

    @Override // javax.inject.Provider
    public DeepLinkUri get() {
        return provideInstance(this.schemeProvider.get());
    }

    public static DeepLinkUri provideInstance(Scheme scheme) {
        return Preconditions.checkNotNullFromProvides(DeepLinkRouterFactory.createDeepLinkUri(scheme));
    }
}
