/*
 * Declares the Retrofit pickup-point search and returns the raw Response, so callers read the HTTP
 * status themselves.
 */
package com.dornero.pickuppoint.data.remote;

import com.dornero.pickuppoint.data.remote.dto.PickUpPointSearchResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PickupPointService {

    /**
     * Retrofit writes a separate carrierIds query parameter for each list element and leaves out
     * any query that is null.
     */
    @GET("/api/pickuppoints/v1/pickup-points/search")
    Single<Response<PickUpPointSearchResponse>> searchPickupPoints(
        @Query("countryCode") String countryCode,
        @Query("address") String address,
        @Query("carrierIds") List<String> carrierIds,
        @Query("zipCode") String zipCode
    );
}
