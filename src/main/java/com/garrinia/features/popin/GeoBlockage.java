package com.garrinia.features.popin;

/**
 * Singleton popin state; pass "GeoBlockage" as the name with no payload.
 */
public final class GeoBlockage extends PopinState {

    public static final GeoBlockage INSTANCE = new GeoBlockage();

    public GeoBlockage() {
        super("GeoBlockage", null);
    }
}
