package com.garrinia.features.alerts;

import dagger.internal.Factory;
import dagger.internal.e;

import retrofit2.p;

/**
 * Alerts ws service factory
 *
 */
public final class AlertsServiceFactory implements Factory<AlertsService> {

    /**
     * Wraps the module provider so that a null service fails here instead of at first use.
     */
    public static AlertsService provideAlertsService(p retrofit) {
        // The wrapping call rejects a null return from the module provider.
        return e.e(AlertsModule.provideAlertsService(retrofit));
    }
}
