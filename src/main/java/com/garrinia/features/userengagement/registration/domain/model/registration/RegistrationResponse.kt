/*
 * Pairs a possibly null RegistrationResult with a RegistrationData payload that is always present.
 */
package com.garrinia.features.userengagement.registration.domain.model.registration

data class RegistrationResponse(
    val responseCode: RegistrationResult?,
    val data: RegistrationData
)
