package com.garrinia.features.userengagement.registration.data.stepform.entity;

import androidx.annotation.Keep;

/**
 * Enum representing possible field priority from the server
 */
@Keep
public enum FieldPriorityEntity {
    /**
     * The names mirror the server's priority strings, so renaming a constant breaks parsing.
     */
    DISABLE,
    OPTIONAL,
    MANDATORY
}
