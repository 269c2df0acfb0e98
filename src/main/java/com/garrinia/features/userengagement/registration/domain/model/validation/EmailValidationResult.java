/*
 * Email check outcomes: SUCCESS, a missing email, bad format or length, an EMAIL_INVALID_CAPADRESS
 * rejection, or an address that already exists.
 */
package com.garrinia.features.userengagement.registration.domain.model.validation;

public enum EmailValidationResult {
    SUCCESS,
    EMAIL_IS_REQUIRED,
    EMAIL_INVALID_FORMAT,
    EMAIL_INVALID_LENGTH,
    EMAIL_INVALID_CAPADRESS,
    EMAIL_EXISTING
}
