/*
 * Declares the HTTP GET call that checks a sponsorship code. Retrofit substitutes the code into
 * the path segment named code and URL-encodes it by default.
 */
package com.garrinia.features.userengagement.sponsorship.remote.service;

import com.garrinia.features.userengagement.sponsorship.data.entity.SponsorshipValidationResponseEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SponsorshipValidationService {
    @GET("userengagment/api/register/v1/checksponsorshipcode/{code}")
    Single<SponsorshipValidationResponseEntity> checkSponsorshipCode(@Path("code") String code);
}
