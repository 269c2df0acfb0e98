/*
 * Supplies Retrofit service interfaces for dependency injection. The operation service comes from
 * a copy of the given Retrofit pointed at a content URL. The marketplace and catalog services are
 * created straight from the Retrofit passed in for the authenticated data host.
 */
package com.garrinia.app.injection.operations

import com.garrinia.core.utils.kotlinx.lang.ensureEndsWith
import com.garrinia.datasource.config.WebServiceUrls
import com.garrinia.ws.service.CatalogDataRetrofitService
import com.garrinia.ws.service.MarketplaceRetrofitService
import com.garrinia.ws.service.OperationService
import retrofit2.Retrofit

internal object OperationServiceProvider {
    @JvmStatic
    fun provideOperationService(contentApiUrl: String, retrofit: Retrofit): OperationService =
        retrofit.newBuilder()
            .baseUrl(contentApiUrl)
            .build()
            .create(OperationService::class.java)

    @JvmStatic
    fun getContentHostUrl(): String = WebServiceUrls.getContentHost().ensureEndsWith("/")

    @JvmStatic
    fun provideMarketplaceService(retrofitAuthenticatedDataHost: Retrofit): MarketplaceRetrofitService =
        retrofitAuthenticatedDataHost.create(MarketplaceRetrofitService::class.java)

    @JvmStatic
    fun provideCatalogDataService(retrofitAuthenticatedDataHost: Retrofit): CatalogDataRetrofitService =
        retrofitAuthenticatedDataHost.create(CatalogDataRetrofitService::class.java)
}
