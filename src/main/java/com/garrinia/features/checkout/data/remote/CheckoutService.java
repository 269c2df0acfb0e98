package com.garrinia.features.checkout.data.remote;

import com.garrinia.features.checkout.data.remote.model.CheckoutResponse;

import io.reactivex.h;

import retrofit2.http.f;
import retrofit2.o;

/**
 * Retrofit endpoint for the checkout data; the path is relative to the configured base URL.
 */
public interface CheckoutService {

    /**
     * Wrapping the body in the response type keeps the HTTP status and headers for error handling.
     */
    @f("api/orderpiper/v2/checkout")
    h<o<CheckoutResponse>> getCheckout();
}
