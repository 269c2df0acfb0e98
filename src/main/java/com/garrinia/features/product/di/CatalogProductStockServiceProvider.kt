/*
 * Exposes a static helper that has Retrofit generate the CatalogProductStockService implementation
 * from its interface.
 */
package com.garrinia.features.product.di

import com.garrinia.ws.service.CatalogProductStockService
import retrofit2.Retrofit

abstract class CatalogProductStockServiceProvider {

    companion object {
        @JvmStatic
        fun createService(retrofit: Retrofit): CatalogProductStockService =
            retrofit.create(CatalogProductStockService::class.java)
    }
}
