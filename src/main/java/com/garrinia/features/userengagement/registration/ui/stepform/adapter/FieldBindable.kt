/*
 * Contract that each field view holder implements, so the field list adapter can bind a model and
 * later push a validation result without a full rebind.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter

import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2

internal interface FieldBindable {
    fun bind(
        fieldModel: RegistrationFieldModel,
        fieldListener: FieldListener,
        onFieldChanged: (newField: RegistrationFieldModel) -> Unit
    )

    /**
     * The default ignores the result, for holders that show no validation.
     */
    fun showValidation(validationResult: ValidationResult2) = Unit
}
