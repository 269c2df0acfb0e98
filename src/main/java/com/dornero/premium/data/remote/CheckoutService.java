/*
 * Retrofit interface that posts an AddLoyaltyItemRequest to the checkout loyalty-item endpoint.
 * The Single emits the raw Response, so the HTTP status stays visible to callers.
 */
package com.dornero.premium.data.remote;

import com.dornero.premium.data.remote.model.AddLoyaltyItemRequest;
import com.dornero.premium.data.remote.model.AddLoyaltyItemResponse;

import retrofit2.Response;
import retrofit2.http.Body;

public interface CheckoutService {
	@retrofit2.http.POST("api/cart/v2/checkout/loyalty-item")
	io.reactivex.Single<Response<AddLoyaltyItemResponse>> addLoyaltyItem(@Body AddLoyaltyItemRequest addLoyaltyItemRequest);
}
