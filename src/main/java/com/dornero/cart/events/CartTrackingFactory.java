/*
 * Builds a CartExpiryTooltips from a CrashReporter provider. Each get() call asks the provider for
 * a CrashReporter and constructs a new tooltips object with it.
 */
package com.dornero.cart.events;

import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator of cart expiry tooltips with dependencies injected.
 */
public final class CartTrackingFactory implements Factory<CartExpiryTooltips> {

    public final Provider<CrashReporter> trackingProvider;

    public CartTrackingFactory(Provider<CrashReporter> trackingProvider) {
        this.trackingProvider = trackingProvider;
    }

    public static CartTrackingFactory create(Provider<CrashReporter> trackingProvider) {
        return new CartTrackingFactory(trackingProvider);
    }

    /**
     * Constructs from a CrashReporter the caller has already resolved, so a caller that holds the
     * dependency can skip the provider.
     */
    public static CartExpiryTooltips newInstance(CrashReporter tracking) {
        return new CartExpiryTooltips(tracking);
    }

    @Override
    public CartExpiryTooltips get() {
        return newInstance(trackingProvider.get());
    }
}
