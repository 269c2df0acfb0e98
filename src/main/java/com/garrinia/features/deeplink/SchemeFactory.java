/*
 * Dagger factory that turns an injected Android Context into a deep-link Scheme via
 * DeepLinkRouterFactory.getScheme. Each get() asks the Context provider again and passes the
 * result through provideInstance, whose null check turns a null scheme into an exception at
 * injection time.
 */
package com.garrinia.features.deeplink;

import android.content.Context;

import com.dornero.vpcore.route.link.deeplink.Scheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchemeFactory implements Factory<Scheme> {
    public final Provider<Context> contextProvider;

    public SchemeFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static SchemeFactory create(Provider<Context> provider) {
        return new SchemeFactory(provider);
    }

    @Override // javax.inject.Provider
    public Scheme get() {
        return provideInstance(this.contextProvider.get());
    }

    public static Scheme provideInstance(Context context) {
        return Preconditions.checkNotNullFromProvides(DeepLinkRouterFactory.getScheme(context));
    }
}
