/*
 * Supplies a Geocoder by handing each request to the module's createGeocoder, as a provider that
 * other factories can depend on.
 */
package com.garrinia.marketplace.purchase.pickuppoints;

import android.location.Geocoder;

import dagger.internal.Factory;

public final class GeocoderFactory implements Factory<Geocoder> {
    public final PickupPointsFactory module;

    public GeocoderFactory(PickupPointsFactory module) {
        this.module = module;
    }

    @Override
    public Geocoder get() {
        return provideGeocoder(module);
    }

    public static GeocoderFactory create(PickupPointsFactory module) {
        return new GeocoderFactory(module);
    }

    /**
     * Static path used by get; it also lets callers get a Geocoder without building a factory
     * instance.
     */
    public static Geocoder provideGeocoder(PickupPointsFactory module) {
        return module.createGeocoder();
    }
}
