/*
 * Holds an email validation result code and message key.
 */
package com.garrinia.features.userengagement.registration.domain.model.validation

class EmailValidationResponse(
    val responseCode: EmailValidationResult,
    val msgKey: String
)
