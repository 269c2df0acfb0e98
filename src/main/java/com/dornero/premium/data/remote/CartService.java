/*
 * Retrofit interface with one POST that sends an AddLoyaltyItemRequest body. The Single emits the
 * whole Response, so callers can see the HTTP status.
 */
package com.dornero.premium.data.remote;

import com.dornero.premium.data.remote.model.AddLoyaltyItemRequest;
import com.dornero.premium.data.remote.model.AddLoyaltyItemResponse;

import retrofit2.Response;
import retrofit2.http.Body;

public interface CartService {
	@retrofit2.http.POST("api/cart/v2/summary/loyalty-item")
	io.reactivex.Single<Response<AddLoyaltyItemResponse>> addLoyaltyItem(@Body AddLoyaltyItemRequest addLoyaltyItemRequest);
}
