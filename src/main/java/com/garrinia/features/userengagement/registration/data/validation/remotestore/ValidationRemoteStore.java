/*
 * Declares the one server call that checks an email: it sends the given entity and returns a
 * Single that emits the response entity or signals an error.
 */
package com.garrinia.features.userengagement.registration.data.validation.remotestore;

import com.garrinia.features.userengagement.registration.data.validation.entity.EmailValidationEntity;
import com.garrinia.features.userengagement.registration.data.validation.entity.EmailValidationResponseEntity;

import io.reactivex.Single;

/**
 * Interface allowing us to interact with server (email validation endpoints).
 */
public interface ValidationRemoteStore {

    Single<EmailValidationResponseEntity> validateEmail(EmailValidationEntity emailValidationEntity);
}
