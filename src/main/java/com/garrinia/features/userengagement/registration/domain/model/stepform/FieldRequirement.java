/*
 * Three requirement levels, declared in the order DISABLE, OPTIONAL, MANDATORY, which is also
 * their ordinal order.
 */
package com.garrinia.features.userengagement.registration.domain.model.stepform;

public enum FieldRequirement {
    DISABLE,
    OPTIONAL,
    MANDATORY
}
