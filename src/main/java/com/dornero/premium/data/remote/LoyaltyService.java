package com.dornero.premium.data.remote;

import com.dornero.premium.data.remote.model.AddLoyaltyItemRequest;
import com.dornero.premium.data.remote.model.AddLoyaltyItemResponse;
import com.dornero.premium.data.remote.model.LoyaltyCatalogResponse;
import com.dornero.premium.data.remote.model.LoyaltyConfigurationResponse;

import retrofit2.http.a;
import retrofit2.http.f;

/**
 * Loyalty endpoints: configuration and catalog reads, plus a mobile add-to-cart call that posts to
 * the cart API path rather than the loyalty one.
 */
public interface LoyaltyService {
	@f("api/loyalty/v1/config")
	io.reactivex.h<retrofit2.o<LoyaltyConfigurationResponse>> fetchConfiguration();

	@f("api/loyalty/v2/catalog")
	io.reactivex.h<retrofit2.o<LoyaltyCatalogResponse>> fetchCatalog();

	/**
	 * Posts under the cart API, not the loyalty path, despite living in this interface.
	 */
	@retrofit2.http.o("api/cart/v2/loyalty-item/mobile")
	io.reactivex.h<retrofit2.o<AddLoyaltyItemResponse>> addLoyaltyItemMobile(@a AddLoyaltyItemRequest addLoyaltyItemRequest);
}
