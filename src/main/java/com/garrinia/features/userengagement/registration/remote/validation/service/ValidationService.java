/*
 * Retrofit lookup of whether a member exists for an email address on a site. Both values go into
 * the URL path, where Retrofit encodes the email by default.
 */
package com.garrinia.features.userengagement.registration.remote.validation.service;

import com.garrinia.features.userengagement.registration.data.validation.entity.EmailValidationResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Path;
import retrofit2.http.GET;

public interface ValidationService {

    @GET("2.0/member/checkmemberexist/{siteId}/{emailAddress}")
    Single<EmailValidationResponseEntity> checkMemberExists(@Path("siteId") int siteId,
                                                       @Path("emailAddress") String emailAddress);
}
