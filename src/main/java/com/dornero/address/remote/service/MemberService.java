/*
 * Retrofit interface for the member address endpoints: list, create, edit and delete on
 * api/address, plus street suggestions from the recommender. Every call returns a Single of a
 * Response, so HTTP error statuses arrive as values to inspect rather than as stream errors.
 */
package com.dornero.address.remote.service;

import com.dornero.address.remote.model.AddressAPI;
import com.dornero.address.remote.model.AddressListResponse;
import com.dornero.address.remote.model.StreetSuggestionResponse;

import io.reactivex.Single;

import kotlin.Unit;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MemberService {
    @GET("api/address")
    Single<Response<AddressListResponse>> fetchAddressList();

    @POST("api/address")
    Single<Response<AddressAPI>> createAddress(@Body AddressAPI body);

    @PUT("api/address")
    Single<Response<AddressAPI>> editAddress(@Body AddressAPI body);

    /**
     * The int id is substituted into the addressId path segment, and the Unit body type carries no
     * payload.
     */
    @DELETE("api/address/{addressId}")
    Single<Response<Unit>> deleteAddress(@Path("addressId") int addressId);

    /**
     * The query string is sent as the address query parameter.
     */
    @GET("api/recommender/suggest")
    Single<Response<StreetSuggestionResponse>> fetchStreetSuggestions(@Query("address") String query);
}
