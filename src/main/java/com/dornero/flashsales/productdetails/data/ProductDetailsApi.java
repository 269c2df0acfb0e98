package com.dornero.flashsales.productdetails.data;

import com.dornero.flashsales.productdetails.domain.entity.ProductDetails;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit API definition that allows us to request data related to a product.
 */
public interface ProductDetailsApi {

    /**
     * The item id is inserted as a path segment; Retrofit URL-encodes it.
     */
    @GET("api/catalog/v1/item/{itemId}")
    Single<ProductDetails> getProductDetails(@Path("itemId") String itemId);
}
