package com.garrinia.features.countrylist.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new CountryChangeTracker from the context supplied by the provider
 * on every get() call.
 */
public final class CountryChangeTrackerFactory implements Factory<CountryChangeTracker> {
    public final Provider<Context> contextProvider;

    public CountryChangeTrackerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CountryChangeTrackerFactory create(Provider<Context> contextProvider) {
        return new CountryChangeTrackerFactory(contextProvider);
    }

    @Override
    public CountryChangeTracker get() {
        return new CountryChangeTracker(contextProvider.get());
    }
}
