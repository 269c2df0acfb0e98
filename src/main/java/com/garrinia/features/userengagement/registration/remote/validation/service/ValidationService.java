package com.garrinia.features.userengagement.registration.remote.validation.service;

import com.garrinia.features.userengagement.registration.data.validation.entity.EmailValidationResponseEntity;

import io.reactivex.h;

import retrofit2.http.Path;
import retrofit2.http.f;

public interface ValidationService {

    /**
     * Both values become path segments, so the email is URL-encoded into the path by Retrofit.
     */
    @f("2.0/member/checkmemberexist/{siteId}/{emailAddress}")
    h<EmailValidationResponseEntity> checkMemberExists(@Path("siteId") int siteId,
                                                       @Path("emailAddress") String emailAddress);
}
