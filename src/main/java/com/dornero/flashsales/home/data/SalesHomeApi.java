/*
 * Retrofit endpoint that fetches one sale's catalog tree; saleId fills the path segment, and the
 * Single emits one CatalogTree or an error.
 */
package com.dornero.flashsales.home.data;

import com.dornero.flashsales.home.domain.entity.CatalogTree;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SalesHomeApi {
    @GET("api/catalog/v1/sale/{saleId}/catalogTree")
    Single<CatalogTree> getCatalogTree(@Path("saleId") String saleId);
}
