/*
 * Contract for checking an email: an EmailValidationParam goes in, and an EmailValidationResponse
 * or an error comes back through a Single.
 */
package com.garrinia.features.userengagement.registration.domain.stepform.interactor;

import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationParam;
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationResponse;

import io.reactivex.Single;

public interface ValidateEmailInteractor {
    Single<EmailValidationResponse> validateEmail(EmailValidationParam emailValidationParam);
}
