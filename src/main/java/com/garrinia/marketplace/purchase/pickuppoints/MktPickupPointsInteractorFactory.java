/*
 * Builds the pickup points interactor from the module plus three dependencies: a cart web service,
 * a Mixpanel tracker and a Geocoder. The dependencies arrive as providers and are resolved only
 * when get is called. They are then passed with the module to provideInteractor, which asks the
 * module to create the interactor.
 */
package com.garrinia.marketplace.purchase.pickuppoints;

import android.location.Geocoder;

import com.garrinia.marketplace.ws.service.CartServiceRetrofit;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MktPickupPointsInteractorFactory implements Factory<MktPickupPointsContract.MktPickupPointsInteractor> {
    public final PickupPointsFactory module;

    public final Provider<CartServiceRetrofit> cartServiceProvider;

    public final Provider<MixPanelManager> trackerProvider;

    public final Provider<Geocoder> geocoderProvider;

    public MktPickupPointsInteractorFactory(PickupPointsFactory module,
            Provider<CartServiceRetrofit> cartServiceProvider,
            Provider<MixPanelManager> trackerProvider,
            Provider<Geocoder> geocoderProvider) {
        this.module = module;
        this.cartServiceProvider = cartServiceProvider;
        this.trackerProvider = trackerProvider;
        this.geocoderProvider = geocoderProvider;
    }

    @Override
    public MktPickupPointsContract.MktPickupPointsInteractor get() {
        // Each call resolves all three providers again and calls createInteractor again, so
        // whether callers share one interactor depends on those providers and the module, not on
        // this factory.
        return provideInteractor(module, cartServiceProvider.get(), trackerProvider.get(), geocoderProvider.get());
    }

    public static MktPickupPointsInteractorFactory create(PickupPointsFactory module,
            Provider<CartServiceRetrofit> cartServiceProvider,
            Provider<MixPanelManager> trackerProvider,
            Provider<Geocoder> geocoderProvider) {
        return new MktPickupPointsInteractorFactory(module, cartServiceProvider, trackerProvider, geocoderProvider);
    }

    /**
     * Static path used by get, also callable with dependencies that are already resolved; the
     * argument order matches createInteractor.
     */
    public static MktPickupPointsContract.MktPickupPointsInteractor provideInteractor(PickupPointsFactory module,
            CartServiceRetrofit cartService,
            MixPanelManager tracker,
            Geocoder geocoder) {
        // Preconditions.checkNotNullFromProvides guards against the module returning null.
        return Preconditions.checkNotNullFromProvides(module.createInteractor(cartService, tracker, geocoder));
    }
}
