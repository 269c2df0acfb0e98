package com.garrinia.features.home.remote;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit catalog endpoints for the home screen.
 */
public interface CatalogApi {

    /**
     * Get special event top products
     *
     * @return Get special event top products response
     */
    @GET("2.0/salespace/getspecialeventtopproducts/{deviceId}")
    Single<GetSpecialEventTopProductsResult> getSpecialEventTopProducts(@Path("deviceId") int saleId);
}
