/*
 * Retrofit GET for the checkout data; the Response wrapper delivers non-2xx replies as values that
 * carry their status, rather than as Single errors.
 */
package com.garrinia.features.checkout.data.remote;

import com.garrinia.features.checkout.data.remote.model.CheckoutResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.Response;

public interface CheckoutService {

    @GET("api/orderpiper/v2/checkout")
    Single<Response<CheckoutResponse>> getCheckout();
}
