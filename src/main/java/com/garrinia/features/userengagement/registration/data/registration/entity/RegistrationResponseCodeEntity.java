/*
 * Maps the numeric codes in the server's registration result to named outcomes through Gson's
 * SerializedName; for example, the value 431 becomes BIRTHDAY_TOO_YOUNG. Gson turns a code not
 * listed here into null, so code that reads it must handle a null value.
 */
package com.garrinia.features.userengagement.registration.data.registration.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Enum representing possible registration response code contained in the server result.
 */
@Keep
public enum RegistrationResponseCodeEntity {
    @SerializedName("1")
    SUCCESS,
    @SerializedName("400")
    EMAIL_EXISTING,
    @SerializedName("401")
    EMAIL_INVALID_FORMAT,
    @SerializedName("402")
    EMAIL_INVALID_LENGTH,
    @SerializedName("421")
    SPONSORSHIP_CODE_INVALID,
    @SerializedName("430")
    BIRTHDAY_INVALID_FORMAT,
    @SerializedName("431")
    BIRTHDAY_TOO_YOUNG,
    @SerializedName("432")
    BIRTHDAY_IS_REQUIRED,
    @SerializedName("433")
    BIRTHDAY_INVALID_DATE,
    @SerializedName("470")
    CIVILITY_REQUIRED
}
