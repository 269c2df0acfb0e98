/*
 * Holds the display state of one registration step: loading and error flags, plus the field and
 * button models to render. The defaults describe an empty, idle page.
 */
package com.garrinia.features.userengagement.registration.presentation

import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel

data class StepFormPageState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val fields: List<RegistrationFieldModel> = emptyList(),
    val buttons: List<RegistrationFieldModel.ButtonFieldModel> = emptyList()
) {
    companion object factory {
        /**
         * Always clears both flags, so a page built from models is shown as neither loading nor
         * failed.
         */
        fun create(fields: List<RegistrationFieldModel>, buttons: List<RegistrationFieldModel.ButtonFieldModel>) =
            StepFormPageState(isLoading = false, isError = false, fields = fields, buttons = buttons)
    }
}
