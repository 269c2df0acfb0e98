/*
 * Declares a Retrofit POST that changes the cart's address; the param is serialized as the request
 * body, and the result arrives as one Single emission or an error.
 */
package com.garrinia.features.purchase.network.service;

import com.garrinia.features.purchase.network.model.ChangeCartAddressParam;
import com.garrinia.ws.result.cart.ChangeCartAddressResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CartAddressService {

    @POST("2.0/basket/changecartaddress")
    Single<ChangeCartAddressResult> changeCartAddress(@Body ChangeCartAddressParam param);
}
