/*
 * Retrofit endpoint that fetches the options of one catalog item; itemId fills the {itemId} path
 * segment and is URL-encoded by default.
 */
package com.dornero.productselection.data;

import com.dornero.productselection.domain.entity.ProductOption;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Path;
import retrofit2.http.GET;

public interface ProductOptionsApi {

    @GET("api/catalog/v1/item/{itemId}/options")
    Single<List<ProductOption>> getProductOptions(@Path("itemId") String itemId);
}
