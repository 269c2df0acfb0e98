package com.garrinia.features.userengagement.registration.domain.model.validation

/**
 * Carries the email to check together with the site id.
 */
class EmailValidationParam(
    val siteId: Int,
    val email: String
)
