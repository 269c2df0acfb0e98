/*
 * Dagger-style factory that builds a OneTrustInteractor from a Context, a
 * OneTrustUIParamsProvider, a LocaleManager and a TrackingManager. The four providers are stored
 * when the factory is made. Each get() asks every provider for a value, in that order, and passes
 * the values to newInstance, which calls the constructor. Nothing is cached here, so whether the
 * interactor or its dependencies are shared depends only on what the providers return.
 */
package com.garrinia.vpcore.tracking.onetrust;

import android.content.Context;

import com.garrinia.locale.LocaleManager;
import com.garrinia.vpcore.tracking.TrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneTrustController_Factory implements Factory<OneTrustInteractor> {
    public final Provider<Context> contextProvider;
    public final Provider<OneTrustUIParamsProvider> uiParamsProvider;
    public final Provider<LocaleManager> localeProvider;
    public final Provider<TrackingManager> trackingProvider;

    public OneTrustController_Factory(Provider<Context> provider,
                                      Provider<OneTrustUIParamsProvider> provider2,
                                      Provider<LocaleManager> provider3,
                                      Provider<TrackingManager> provider4) {
        this.contextProvider = provider;
        this.uiParamsProvider = provider2;
        this.localeProvider = provider3;
        this.trackingProvider = provider4;
    }

    /**
     * create does nothing beyond the public constructor; it only forwards the four providers.
     */
    public static OneTrustController_Factory create(Provider<Context> provider,
                                                    Provider<OneTrustUIParamsProvider> provider2,
                                                    Provider<LocaleManager> provider3,
                                                    Provider<TrackingManager> provider4) {
        return new OneTrustController_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Builds the interactor straight from given values, with no providers involved. The argument
     * order must match the interactor's constructor.
     */
    public static OneTrustInteractor newInstance(Context context,
                                                 OneTrustUIParamsProvider oneTrustUIParamsProvider,
                                                 LocaleManager localeManager,
                                                 TrackingManager trackingManager) {
        return new OneTrustInteractor(context, oneTrustUIParamsProvider, localeManager, trackingManager);
    }

    @Override
    public OneTrustInteractor get() {
        return newInstance(contextProvider.get(), uiParamsProvider.get(), localeProvider.get(), trackingProvider.get());
    }
}
