/*
 * Retrofit interface for cart changes. One call POSTs ProductData as the body and emits an
 * AddProductResult. The other is a GET that cancels the cart and only signals completion.
 */
package com.garrinia.ws.callbacks.cart;

import com.garrinia.ws.result.product.AddProductResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CartModificationService {
    @POST("2.1/basket/addproduct")
    Single<AddProductResult> addProduct(@Body ProductData productData);

    @GET("2.0/basket/cancelcart")
    Completable cancelCart();
}
