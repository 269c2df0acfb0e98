/*
 * Callbacks that a registration step form reports through: text changes for first name, last name
 * and birth date, a gender selection carried as a ValidationResult2.Invalid, next and submit
 * clicks, and a replacement list of field models.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter;

import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel;
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2;

import java.util.List;

public interface FieldListener {
    void onFirstNameChanged(String value);

    void onLastNameChanged(String value);

    void onGenderSelected(ValidationResult2.Invalid value);

    void onBirthDateChanged(String value);

    void onNextClicked();

    void onSubmitClicked();

    /**
     * Takes a wildcard list, so a list of any RegistrationFieldModel subtype can be passed without
     * copying.
     */
    void onFieldsUpdated(List<? extends RegistrationFieldModel> fields);
}
