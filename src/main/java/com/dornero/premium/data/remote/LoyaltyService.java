/*
 * Retrofit interface for the loyalty backend. Two GETs fetch the configuration and the catalog,
 * and one POST adds a loyalty item through the mobile cart endpoint. Every call returns a Single
 * of the full Response.
 */
package com.dornero.premium.data.remote;

import com.dornero.premium.data.remote.model.AddLoyaltyItemRequest;
import com.dornero.premium.data.remote.model.AddLoyaltyItemResponse;
import com.dornero.premium.data.remote.model.LoyaltyCatalogResponse;
import com.dornero.premium.data.remote.model.LoyaltyConfigurationResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;

public interface LoyaltyService {
	@GET("api/loyalty/v1/config")
	io.reactivex.Single<Response<LoyaltyConfigurationResponse>> fetchConfiguration();

	@GET("api/loyalty/v2/catalog")
	io.reactivex.Single<Response<LoyaltyCatalogResponse>> fetchCatalog();

	@retrofit2.http.POST("api/cart/v2/loyalty-item/mobile")
	io.reactivex.Single<Response<AddLoyaltyItemResponse>> addLoyaltyItemMobile(@Body AddLoyaltyItemRequest addLoyaltyItemRequest);
}
