package com.garrinia.features.userengagement.registration.data.stepform.entity;

import androidx.annotation.Keep;

/**
 * Enum representing possible checkbox type from the server
 */
@Keep
public enum CheckboxTypeEntity {
    OPT_IN_CRM,
    OPT_IN_PARTNER
}
