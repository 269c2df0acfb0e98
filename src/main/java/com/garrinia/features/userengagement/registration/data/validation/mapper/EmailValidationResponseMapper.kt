/*
 * Turns an EmailValidationResponseEntity into the domain EmailValidationResponse. The numeric
 * result code becomes an EmailValidationResult, and msgKey passes through unchanged.
 */
package com.garrinia.features.userengagement.registration.data.validation.mapper

import com.garrinia.features.userengagement.registration.data.validation.entity.EmailValidationResponseEntity
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationResponse
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationResult

class EmailValidationResponseMapper {

    fun map(emailValidationResponseEntity: EmailValidationResponseEntity): EmailValidationResponse {
        return toDomain(emailValidationResponseEntity)
    }

    fun toDomain(entity: EmailValidationResponseEntity) = EmailValidationResponse(
            responseCode = toResultCode(entity.responseCode),
            msgKey = entity.msgKey
    )

    /**
     * Only the five listed codes map to failure results. Every other value, for example 200 or
     * 500, falls into else and yields SUCCESS, so any error code not listed here is reported as
     * SUCCESS.
     */
    fun toResultCode(code: Int): EmailValidationResult {
        return when (code) {
            473 -> EmailValidationResult.EMAIL_IS_REQUIRED
            400 -> EmailValidationResult.EMAIL_EXISTING
            401 -> EmailValidationResult.EMAIL_INVALID_FORMAT
            402 -> EmailValidationResult.EMAIL_INVALID_LENGTH
            403 -> EmailValidationResult.EMAIL_INVALID_CAPADRESS
            else -> EmailValidationResult.SUCCESS
        }
    }

}
