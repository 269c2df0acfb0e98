package com.garrinia.features.home.remote

import retrofit2.Retrofit

/**
 * Holds static Retrofit service builders only; it is never meant to be instantiated.
 */
abstract class ServiceFactory {

    companion object {

        /**
         * Creates a [BannerService] using the provided [retrofit] instance
         */
        @JvmStatic
        fun createBannerService(retrofit: Retrofit): BannerService {
            // The caller chooses which Retrofit instance, and so which host and client, backs the
            // banner service.
            return retrofit.create(BannerService::class.java)
        }

        /**
         * Creates a [CatalogApi] with the desired [retrofitAuthenticatedDataHost]
         */
        @JvmStatic
        fun createCatalogApi(retrofitAuthenticatedDataHost: Retrofit): CatalogApi {
            return retrofitAuthenticatedDataHost.create(CatalogApi::class.java)
        }
    }
}
