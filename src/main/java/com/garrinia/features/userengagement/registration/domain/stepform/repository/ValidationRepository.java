/*
 * Data-layer contract for email checks. Its method signature matches ValidateEmailInteractor: it
 * takes an EmailValidationParam and returns an EmailValidationResponse in a Single.
 */
package com.garrinia.features.userengagement.registration.domain.stepform.repository;

import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationParam;
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationResponse;

import io.reactivex.Single;

public interface ValidationRepository {
    Single<EmailValidationResponse> validateEmail(EmailValidationParam emailValidationParam);
}
