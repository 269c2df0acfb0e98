package com.dornero.flashsales.start.data;

import com.dornero.flashsales.core.entity.Sales;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit builds the implementation; the call is lazy and runs only on subscribe.
 */
public interface SalesApi {
    /**
     * Fetches sales information for a given sale id.
     *
     * @param saleId id of the sale to fetch
     * @return the requested sale
     */
    @GET("api/catalog/v1/sale/{saleId}")
    Single<Sales> getSales(@Path("saleId") String saleId);
}
