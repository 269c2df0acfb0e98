package com.garrinia.features.userengagement.registration.domain.stepform.repository;

import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationParam;
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationResponse;

import io.reactivex.h;

/**
 * Data side of email validation.
 */
public interface ValidationRepository {
    h<EmailValidationResponse> validateEmail(EmailValidationParam emailValidationParam);
}
