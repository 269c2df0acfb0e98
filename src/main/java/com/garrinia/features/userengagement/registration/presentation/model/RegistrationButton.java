/*
 * The two registration buttons this code tells apart.
 */
package com.garrinia.features.userengagement.registration.presentation.model;

public enum RegistrationButton {
    CONTINUE,
    LOGIN_FACEBOOK
}
