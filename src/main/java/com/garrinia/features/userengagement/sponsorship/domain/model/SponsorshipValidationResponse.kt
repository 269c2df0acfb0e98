/*
 * Domain result of a code check: validity flag and optional error key.
 */
package com.garrinia.features.userengagement.sponsorship.domain.model

data class SponsorshipValidationResponse(val isValid: Boolean, val errorKey: String?)
