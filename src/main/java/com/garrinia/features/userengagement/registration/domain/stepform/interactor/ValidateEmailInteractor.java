package com.garrinia.features.userengagement.registration.domain.stepform.interactor;

import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationParam;
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationResponse;

import io.reactivex.h;

/**
 * Checks one email and returns the response as an RxJava stream.
 */
public interface ValidateEmailInteractor {
    h<EmailValidationResponse> validateEmail(EmailValidationParam emailValidationParam);
}
