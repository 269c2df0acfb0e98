/*
 * Builds the catalog API as a Retrofit proxy from the supplied Retrofit instance, through a static
 * provider.
 */
package com.dornero.catalog.di

import com.dornero.catalog.data.CatalogApi
import retrofit2.Retrofit

abstract class CatalogModule {
    companion object {
        @JvmStatic
        fun provideCatalogApi(retrofitGateWay: Retrofit): CatalogApi = retrofitGateWay.create(CatalogApi::class.java)
    }
}
