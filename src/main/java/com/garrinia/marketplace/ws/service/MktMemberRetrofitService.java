/*
 * Declares the member address and personalization calls for Retrofit. These paths have no leading
 * slash, so Retrofit appends them to the base URL's path instead of resolving them from the host
 * root.
 */
package com.garrinia.marketplace.ws.service;

import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;
import com.garrinia.marketplace.ws.result.LegacyGetMkpAddressBookResult;
import com.garrinia.ws.result.address.GetCitiesByZipCodeResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MktMemberRetrofitService {

    /**
     * The zip code is a string path segment, which Retrofit URL-encodes.
     */
    @GET("2.0/member/getcitiesbyzipcode/{country_id}/{zip_code}/{address_type}")
    Single<GetCitiesByZipCodeResult> getCitiesByZipCode(@Path("country_id") int countryId, @Path("zip_code") String zipCode, @Path("address_type") int addressType);

    @POST("2.0/member/addmemberaddress")
    Single<LegacyGetMkpAddressBookResult> addMemberAddress(@Body MkpMemberAddress address);

    @POST("2.0/member/updatememberaddress")
    Single<LegacyGetMkpAddressBookResult> updateMemberAddress(@Body MkpMemberAddress address);

    @POST("2.0/member/acceptpersopopin")
    Completable acceptPersonalizationPopin(@Body PersonalizationParams personalizationParams);
}
