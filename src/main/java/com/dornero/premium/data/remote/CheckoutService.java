package com.dornero.premium.data.remote;

import com.dornero.premium.data.remote.model.AddLoyaltyItemRequest;
import com.dornero.premium.data.remote.model.AddLoyaltyItemResponse;

import retrofit2.http.a;

/**
 * Retrofit endpoint for adding a loyalty item during checkout; same request and response types as
 * the cart variant.
 */
public interface CheckoutService {
	@retrofit2.http.o("api/cart/v2/checkout/loyalty-item")
	io.reactivex.h<retrofit2.o<AddLoyaltyItemResponse>> addLoyaltyItem(@a AddLoyaltyItemRequest addLoyaltyItemRequest);
}
