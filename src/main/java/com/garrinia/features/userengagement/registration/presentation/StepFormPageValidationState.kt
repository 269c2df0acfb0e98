/*
 * Holds the outcome of validating a registration step: a loading flag, whether the page passed, an
 * optional page-level result string and a result for each field.
 */
package com.garrinia.features.userengagement.registration.presentation

import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2

data class StepFormPageValidationState(
    val isLoading: Boolean,
    val isValid: Boolean,
    val pageResult: String? = null,
    val validationResult: Map<RegistrationFieldModel, ValidationResult2> = emptyMap()
) {
    companion object factory {
        /**
         * Both empty() and loading() report isValid as false, leave pageResult null and leave the
         * result map empty. They differ only in the loading flag.
         */
        fun empty() = StepFormPageValidationState(isLoading = false, isValid = false)

        fun loading() = StepFormPageValidationState(isLoading = true, isValid = false)

        /**
         * Always sets isLoading to false, because this describes a finished validation.
         */
        fun create(isValid: Boolean, pageResult: String?, validationResult: Map<RegistrationFieldModel, ValidationResult2>) =
            StepFormPageValidationState(isLoading = false, isValid = isValid, pageResult = pageResult, validationResult = validationResult)
    }
}
