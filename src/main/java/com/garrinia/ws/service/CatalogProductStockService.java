package com.garrinia.ws.service;

import com.garrinia.ws.result.product.GetStockByProductResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service for product stock web services
 */
public interface CatalogProductStockService {

    /**
     * Get the stock information for a given product
     *
     * @param productId mandatory
     * @return the stock response
     */
    @GET("2.1/stock/getstockbyproduct/{productId}")
    Single<GetStockByProductResult> getStockByProduct(@Path("productId") int productId);
}
