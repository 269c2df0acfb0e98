/*
 * Retrofit interface with two POST calls. Each sends its body object and emits the parsed
 * ValidationResponse as a Single. The paths are relative to the Retrofit base URL and carry
 * different API versions.
 */
package com.garrinia.vpcore.validation.service;

import com.garrinia.vpcore.validation.model.ValidationResponse;
import com.garrinia.vpcore.validation.model.body.DefaultValidationBody;
import com.garrinia.vpcore.validation.model.body.ThirdPartyValidationBody;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ValidationService {

    @POST("2.2/authentication/validate")
    Single<ValidationResponse> validateDefault(@Body DefaultValidationBody body);

    @POST("2.1/authentication/thirdpartyvalidate")
    Single<ValidationResponse> validateThirdParty(@Body ThirdPartyValidationBody body);

}
