package com.garrinia.features.userengagement.registration.data.stepform.entity;

import androidx.annotation.Keep;

/**
 * Enum representing possible button type of the step form
 */
@Keep
public enum ButtonTypeEntity {
    CONTINUE,
    LOGIN_FACEBOOK
}
