/*
 * Declares a Retrofit PUT that sends a CheckoutRequest as the request body and reports only
 * completion or error.
 */
package com.dornero.pickuppoint.data.remote;

import com.dornero.pickuppoint.data.remote.dto.CheckoutRequest;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface CheckoutService {

    @PUT("api/orderpiper/checkout/pickup-point")
    Completable submitCheckout(
            @Body CheckoutRequest checkoutRequest
    );
}
