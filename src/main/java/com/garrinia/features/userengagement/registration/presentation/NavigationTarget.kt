/*
 * Models the places and outcomes the registration screens can be sent to. Singleton objects stand
 * for moves that need no data, such as cancel, skip, back and home. Data classes carry what the
 * receiving screen needs, such as the member, the validation action or the failure, so a `when`
 * over this sealed type covers every case.
 */
package com.garrinia.features.userengagement.registration.presentation

import com.garrinia.features.userengagement.facebook.ConnectionResult
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResponse
import com.garrinia.features.userengagement.registration.presentation.model.MemberModel
import com.garrinia.vpcore.validation.model.ValidationAction

internal sealed class NavigationTarget {
    object Cancel : NavigationTarget()
    object Skip : NavigationTarget()
    object Back : NavigationTarget()
    object Home : NavigationTarget()

    data class RegistrationConfirmationTarget(val firstName: String, val email: String) : NavigationTarget()

    data class RegistrationResult(val signUpMethod: String, val memberModel: MemberModel, val registrationResponse: RegistrationResponse) : NavigationTarget()

    data class ValidationSuccess(val memberModel: MemberModel, val validationAction: ValidationAction) : NavigationTarget()

    data class ValidationError(val throwable: Throwable) : NavigationTarget()

    data class FacebookValidationSuccess(val validationAction: ValidationAction) : NavigationTarget()

    /**
     * The connection result is typed as `ConnectionResult.Success`, so this error can only be
     * built from a Facebook connection that succeeded.
     */
    data class FacebookValidationError(val throwable: Throwable, val connectionResult: ConnectionResult.Success) : NavigationTarget()
}
