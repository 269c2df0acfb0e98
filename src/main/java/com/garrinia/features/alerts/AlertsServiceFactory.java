/*
 * Builds the alerts service from a Retrofit instance and rejects a null result with Dagger's
 * provides-method null check.
 */
package com.garrinia.features.alerts;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Alerts ws service factory
 *
 */
public final class AlertsServiceFactory {

    public static AlertsService provideAlertsService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AlertsServiceProvider.createAlertsService(retrofit));
    }
}
