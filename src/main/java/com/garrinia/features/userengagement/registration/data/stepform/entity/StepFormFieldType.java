package com.garrinia.features.userengagement.registration.data.stepform.entity;

/**
 * Enum representing possible field(s) displayed on the first step of registration form.
 */
public enum StepFormFieldType {
    /**
     * The label is a display string with a space, for example "First Name" for FIRST_NAME.
     */
    FIRST_NAME("First Name"),
    LAST_NAME("Last Name"),
    EMAIL("Email"),
    PASSWORD("Password");

    public final String label;

    StepFormFieldType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Lists the fields in form order; a new constant must be added here too.
     */
    public static final StepFormFieldType[] getAll() {
        return new StepFormFieldType[]{FIRST_NAME, LAST_NAME, EMAIL, PASSWORD};
    }
}
