/*
 * Lists registration steps; getAll returns a new array in declaration order on every call, so
 * callers may modify it.
 */
package com.garrinia.features.countrylist.presentation.model;

public enum RegistrationStep {
    WELCOME,
    STEP_FORM,
    MENU,
    FACEBOOK_REGISTRATION,
    LEGACY_REGISTRATION;

    public static final RegistrationStep[] getAll() {
        return new RegistrationStep[]{WELCOME, STEP_FORM, MENU, FACEBOOK_REGISTRATION, LEGACY_REGISTRATION};
    }
}
