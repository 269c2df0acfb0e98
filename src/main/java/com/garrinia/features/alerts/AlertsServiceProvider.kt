/*
 * Builds the AlertsService implementation from the Retrofit instance it is given.
 */
package com.garrinia.features.alerts

import retrofit2.Retrofit

object AlertsServiceProvider {
    @JvmStatic
    fun createAlertsService(retrofitAuthenticatedDataApi: Retrofit): AlertsService =
        retrofitAuthenticatedDataApi.create(AlertsService::class.java)
}
