/*
 * Lists the registration outcomes: SUCCESS, a catch-all ERROR, and specific rejections for age,
 * email, birthday, sponsorship code, site id and civility.
 */
package com.garrinia.features.userengagement.registration.domain.model.registration;

public enum RegistrationResult {
    SUCCESS,
    ERROR,
    USER_TOO_YOUNG,
    EMAIL_EXISTING,
    EMAIL_INVALID_FORMAT,
    EMAIL_INVALID_LENGTH,
    BIRTHDAY_INVALID_FORMAT,
    BIRTHDAY_IS_REQUIRED,
    BIRTHDAY_INVALID_DATE,
    SPONSORSHIP_CODE_INVALID,
    SITE_ID_NOT_EXISTED,
    CIVILITY_REQUIRED
}
