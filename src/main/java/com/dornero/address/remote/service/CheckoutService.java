package com.dornero.address.remote.service;

import com.dornero.address.remote.model.AddressAPI;
import com.dornero.address.remote.model.CheckoutAddressRequest;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PUT;

/**
 * Retrofit endpoints for the checkout flow. Responses are wrapped in Response so callers can
 * inspect HTTP status.
 */
public interface CheckoutService {

    /**
     * Selects the address used for the checkout.
     * @param body The body of the request for selection.
     * @return The response holding the selected address.
     */
    @PUT("api/orderpiper/checkout/address")
    Single<Response<AddressAPI>> selectCheckoutAddress(
            @Body CheckoutAddressRequest body
    );

}
