/*
 * Names the validation rules a step form field can carry, each paired with a text label such as
 * Underage for UNDER_AGE. getAll() returns a new array of all six constants in declaration order.
 */
package com.garrinia.features.userengagement.registration.data.stepform.entity;

/**
 * Enum representing possible field validation
 */
public enum FieldValidationType {
    MAX_VALUE("MaxValue"),
    MIN_VALUE("MinValue"),
    REGEX("Regex"),
    FORMAT("Format"),
    UNDER_AGE("Underage"),
    OVER_AGE("Overage");

    public final String label;

    FieldValidationType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public static final FieldValidationType[] getAll() {
        return new FieldValidationType[]{MAX_VALUE, MIN_VALUE, REGEX, FORMAT, UNDER_AGE, OVER_AGE};
    }
}
