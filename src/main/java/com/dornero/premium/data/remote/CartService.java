package com.dornero.premium.data.remote;

import com.dornero.premium.data.remote.model.AddLoyaltyItemRequest;
import com.dornero.premium.data.remote.model.AddLoyaltyItemResponse;

import retrofit2.http.a;

/**
 * Retrofit endpoint for adding a loyalty item from the cart summary; the response is wrapped so
 * HTTP status stays visible.
 */
public interface CartService {
	@retrofit2.http.o("api/cart/v2/summary/loyalty-item")
	io.reactivex.h<retrofit2.o<AddLoyaltyItemResponse>> addLoyaltyItem(@a AddLoyaltyItemRequest addLoyaltyItemRequest);
}
