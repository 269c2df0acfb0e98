/*
 * Declares a Retrofit lookup of the cities matching a zip code, with country, zip code and address
 * type filled into the relative path. A helper supplies address type 1 when the caller's mask asks
 * for the default.
 */
package com.garrinia.features.purchase.network.service;

import com.garrinia.ws.result.address.GetCitiesByZipCodeResult;

import io.reactivex.Single;

import retrofit2.http.Path;
import retrofit2.http.GET;

/**
 * Webservice to get the cities corresponding to a zip code.
 */
public interface CitiesService {

    @GET("2.0/member/getcitiesbyzipcode/{countryId}/{zipCode}/{addressType}")
    Single<GetCitiesByZipCodeResult> getCitiesByZipCode(@Path("countryId") int countryId,
                                                   @Path("zipCode") String zipCode,
                                                   @Path("addressType") int addressType /* = 1 */);

    /**
     * A non-null handler always throws. Otherwise the call delegates to the interface method.
     */
    final class DefaultImpls {
        // uses addressType 1 when bit 4 of the mask marks it as omitted
        public static Single<GetCitiesByZipCodeResult> getCitiesByZipCode$default(CitiesService service, int countryId, String zipCode, int addressType, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCitiesByZipCode");
            }
            // With mask 4 (or 5, 6, 7), any addressType passed is replaced by 1. With mask 0 or 2,
            // the caller's value is sent unchanged.
            return service.getCitiesByZipCode(countryId, zipCode, (mask & 4) != 0 ? 1 : addressType);
        }
    }
}
