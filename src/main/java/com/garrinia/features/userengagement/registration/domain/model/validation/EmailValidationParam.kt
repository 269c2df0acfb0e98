package com.garrinia.features.userengagement.registration.domain.model.validation

/**
 * Carries the email to check together with an integer error code.
 */
class EmailValidationParam(
    val errorCode: Int,
    val email: String
)
