package com.dornero.address.remote.service;

import com.dornero.address.remote.model.AddressAPI;
import com.dornero.address.remote.model.AddressListResponse;
import com.dornero.address.remote.model.StreetSuggestionResponse;

import io.reactivex.h;

import kotlin.Unit;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for member addresses. Create and edit share one path, differing only by POST
 * versus PUT.
 */
public interface MemberService {
    @GET("api/address")
    h<Response<AddressListResponse>> fetchAddressList();

    @POST("api/address")
    h<Response<AddressAPI>> createAddress(@Body AddressAPI body);

    @PUT("api/address")
    h<Response<AddressAPI>> editAddress(@Body AddressAPI body);

    /**
     * The id fills the path segment; a successful delete carries a Unit body.
     */
    @DELETE("api/address/{addressId}")
    h<Response<Unit>> deleteAddress(@Path("addressId") int addressId);

    /**
     * Sends the free-text query as the "address" query parameter.
     */
    @GET("api/recommender/suggest")
    h<Response<StreetSuggestionResponse>> fetchStreetSuggestions(@Query("address") String query);
}
