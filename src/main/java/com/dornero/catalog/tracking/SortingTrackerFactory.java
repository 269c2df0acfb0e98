/*
 * Implements Dagger's Factory to build a CatalogTracker, not a SortingTracker, from a Context and
 * a SaleInfoEventMapper. get() fetches both from their providers on each call and passes them to
 * newInstance, so every call yields a new tracker, while create only stores the providers.
 */
package com.dornero.catalog.tracking;

import android.content.Context;

import com.dornero.flashsales.core.tracking.SaleInfoEventMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortingTrackerFactory implements Factory<CatalogTracker> {
    public final Provider<Context> contextProvider;
    public final Provider<SaleInfoEventMapper> trackingProvider;

    public SortingTrackerFactory(Provider<Context> contextProvider,
                                 Provider<SaleInfoEventMapper> trackingProvider) {
        this.contextProvider = contextProvider;
        this.trackingProvider = trackingProvider;
    }

    public static SortingTrackerFactory create(Provider<Context> contextProvider,
                                               Provider<SaleInfoEventMapper> trackingProvider) {
        return new SortingTrackerFactory(contextProvider, trackingProvider);
    }

    public static CatalogTracker newInstance(Context context,
                                             SaleInfoEventMapper saleInfoEventMapper) {
        return new CatalogTracker(context, saleInfoEventMapper);
    }

    @Override
    public CatalogTracker get() {
        // Context is requested before the mapper, so if the context provider throws, the mapper
        // provider is never called.
        return newInstance(contextProvider.get(), trackingProvider.get());
    }
}
