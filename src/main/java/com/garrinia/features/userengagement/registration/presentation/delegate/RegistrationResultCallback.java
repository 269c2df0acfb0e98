/*
 * Receives the outcome of a registration submit: the registered Member together with an oobcode
 * string, or an error message addressed to one specific form field.
 */
package com.garrinia.features.userengagement.registration.presentation.delegate;

import com.garrinia.model.Member;

public interface RegistrationResultCallback {

    void onMemberRegistered(Member result, String oobcode);

    void onEmailError(String message);

    void onPasswordError(String message);

    void onFirstNameError(String message);

    void onLastNameError(String message);

    void onBirthdateError(String message);

    void onPhoneError(String message);

    void onCityError(String message);

    void onZipError(String message);
}
