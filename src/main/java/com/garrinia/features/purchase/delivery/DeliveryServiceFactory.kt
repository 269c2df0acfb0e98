/*
 * Builds Retrofit implementations of the cities and tax-code service interfaces. @JvmStatic lets
 * Java callers invoke both as static methods.
 */
package com.garrinia.features.purchase.delivery

import com.garrinia.features.purchase.network.service.CitiesService
import com.garrinia.features.purchase.network.service.TaxCodeService
import retrofit2.Retrofit

object DeliveryServiceFactory {

    @JvmStatic
    fun createCitiesService(retrofit: Retrofit): CitiesService {
        return retrofit.create(CitiesService::class.java)
    }

    @JvmStatic
    fun createTaxCodeService(retrofit: Retrofit): TaxCodeService {
        return retrofit.create(TaxCodeService::class.java)
    }
}
