/*
 * Defines the closed set of registration states: idle, loading, a confirmation with name and
 * email, an error wrapping a throwable, and the full result.
 */
package com.garrinia.features.userengagement.registration.presentation

import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResponse
import com.garrinia.features.userengagement.registration.presentation.model.MemberModel

sealed class RegistrationEvent {
    object Idle : RegistrationEvent()

    object Loading : RegistrationEvent()

    data class ShowRegistrationConfirmation(val firstName: String, val email: String) :
        RegistrationEvent()

    data class ShowError(val throwable: Throwable) : RegistrationEvent()

    /**
     * Bundles the sign-up method string with the member model and registration response.
     */
    data class RegistrationResult(
        val signUpMethod: String,
        val memberModel: MemberModel,
        val registrationResponse: RegistrationResponse
    ) : RegistrationEvent()
}
