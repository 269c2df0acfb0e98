package com.garrinia.vpcore.validation.service;

import com.garrinia.vpcore.validation.model.ValidationResponse;
import com.garrinia.vpcore.validation.model.body.DefaultValidationBody;
import com.garrinia.vpcore.validation.model.body.ThirdPartyValidationBody;

import io.reactivex.h;

import retrofit2.http.a;
import retrofit2.http.o;

public interface ValidationService {

    /**
     * Default validation uses API version 2.2, while third-party validation uses 2.1.
     */
    @o("2.2/authentication/validate")
    h<ValidationResponse> validateDefault(@a DefaultValidationBody body);

    /**
     * The third-party body is sent as the request body to a separate endpoint.
     */
    @o("2.1/authentication/thirdpartyvalidate")
    h<ValidationResponse> validateThirdParty(@a ThirdPartyValidationBody body);

}
