/*
 * Retrofit API for the expired-cart flow: addProducts posts the product identifiers and returns a
 * single result, and setLastCart sends a cart id and command type as path segments and expects no
 * response body.
 */
package com.garrinia.features.cart.expired;

import com.garrinia.features.cart.expired.model.AddProductsRequest;
import com.garrinia.features.cart.expired.model.AddProductsResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ExpiredCartService {
    @POST("2.0/basket/addproducts")
    Single<AddProductsResult> addProducts(@Body AddProductsRequest addProductsRequest);

    @GET("2.0/basket/setlastcart/{cartId}/{commandType}")
    Completable setLastCart(@Path("cartId") int cartId, @Path("commandType") int commandType);
}
