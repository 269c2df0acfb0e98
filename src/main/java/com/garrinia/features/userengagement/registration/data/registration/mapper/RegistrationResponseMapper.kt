/*
 * Turns the data-layer registration response into its domain form. The outcome code goes through a
 * one-to-one table of result values, and the data block is reduced to a member id and message
 * keys. Both conversions are private extension functions, so toResponse is the only way in, and
 * the class keeps no state between calls.
 */
package com.garrinia.features.userengagement.registration.data.registration.mapper

import com.garrinia.features.userengagement.registration.data.registration.entity.RegistrationResponseCodeEntity
import com.garrinia.features.userengagement.registration.data.registration.entity.RegistrationResponseDataEntity
import com.garrinia.features.userengagement.registration.data.registration.entity.RegistrationResponseEntity
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationData
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResponse
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResult

class RegistrationResponseMapper {

    /**
     * A missing response code gives a null result rather than a failure, and a missing data block
     * maps as the entity's defaults.
     */
    fun toResponse(responseEntity: RegistrationResponseEntity): RegistrationResponse {
        return with(responseEntity) {
            RegistrationResponse(
                responseCode = responseCode?.mapResponseCode(),
                data = (data ?: RegistrationResponseDataEntity()).mapResponseData()
            )
        }
    }

    /**
     * Each entity code maps to exactly one domain result, and no two entity codes share a result.
     */
    private fun RegistrationResponseCodeEntity.mapResponseCode(): RegistrationResult {
        // The when has no else branch and is used as a value, so it compiles only while it names
        // every response code; adding a code to the entity forces a matching line here.
        return when (this) {
            RegistrationResponseCodeEntity.SUCCESS -> RegistrationResult.SUCCESS
            RegistrationResponseCodeEntity.EMAIL_EXISTING -> RegistrationResult.EMAIL_EXISTING
            RegistrationResponseCodeEntity.EMAIL_INVALID_FORMAT -> RegistrationResult.EMAIL_INVALID_FORMAT
            RegistrationResponseCodeEntity.EMAIL_INVALID_LENGTH -> RegistrationResult.EMAIL_INVALID_LENGTH
            RegistrationResponseCodeEntity.SPONSORSHIP_CODE_INVALID -> RegistrationResult.SPONSORSHIP_CODE_INVALID
            RegistrationResponseCodeEntity.BIRTHDAY_INVALID_FORMAT -> RegistrationResult.BIRTHDAY_INVALID_FORMAT
            // This is the one pair whose names differ: a birthday that is too young becomes a user
            // who is too young.
            RegistrationResponseCodeEntity.BIRTHDAY_TOO_YOUNG -> RegistrationResult.USER_TOO_YOUNG
            RegistrationResponseCodeEntity.BIRTHDAY_IS_REQUIRED -> RegistrationResult.BIRTHDAY_IS_REQUIRED
            RegistrationResponseCodeEntity.BIRTHDAY_INVALID_DATE -> RegistrationResult.BIRTHDAY_INVALID_DATE
            RegistrationResponseCodeEntity.CIVILITY_REQUIRED -> RegistrationResult.CIVILITY_REQUIRED
        }
    }

    /**
     * memberId is passed as the code, and msgKeys is passed through unchanged.
     */
    private fun RegistrationResponseDataEntity.mapResponseData(): RegistrationData {
        return RegistrationData(
            code = this.memberId,
            msgKeys = this.msgKeys
        )
    }
}
