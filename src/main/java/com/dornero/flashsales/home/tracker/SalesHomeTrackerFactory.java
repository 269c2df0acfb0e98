/*
 * Creates CatalogTracker objects from an Android Context and a SaleInfoEventMapper, reading both
 * from their providers only when get runs. Static create and newInstance let callers build the
 * factory from providers or a tracker from ready objects. Every get builds a new tracker.
 */
package com.dornero.flashsales.home.tracker;

import android.content.Context;

import com.dornero.flashsales.core.tracking.SaleInfoEventMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Tracker dependency provider
 */
public final class SalesHomeTrackerFactory implements Factory<CatalogTracker> {

    public final Provider<Context> contextProvider;
    public final Provider<SaleInfoEventMapper> trackingProvider;

    public SalesHomeTrackerFactory(Provider<Context> contextProvider,
                                   Provider<SaleInfoEventMapper> trackingProvider) {

        this.contextProvider = contextProvider;
        this.trackingProvider = trackingProvider;
    }

    public static SalesHomeTrackerFactory create(Provider<Context> contextProvider,
                                                 Provider<SaleInfoEventMapper> trackingProvider) {
        return new SalesHomeTrackerFactory(contextProvider, trackingProvider);
    }

    @Override
    public CatalogTracker get() {
        // The context is read before the mapper. In SalesHomeComponentImpl the mapper's provider
        // in turn reads the locale, so a null locale makes this call throw.
        return newInstance(contextProvider.get(), trackingProvider.get());
    }

    public static CatalogTracker newInstance(Context context, SaleInfoEventMapper saleInfoEventMapper) {
        return new CatalogTracker(context, saleInfoEventMapper);
    }
}
