/*
 * Two button values, CONTINUE and LOGIN_FACEBOOK, with no attached data.
 */
package com.garrinia.features.userengagement.registration.domain.model.stepform;

public enum StepFormButton {
    CONTINUE,
    LOGIN_FACEBOOK
}
