/*
 * Step-form page events: a value edit, a completed step, or a step change with an invalid result.
 */
package com.garrinia.features.userengagement.registration.ui.stepform;

import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2;

public interface StepFormPageListener {
    void onPageValueChanged(String value);

    void onStepComplete();

    void onStepChanged(ValidationResult2.Invalid invalid);

}
