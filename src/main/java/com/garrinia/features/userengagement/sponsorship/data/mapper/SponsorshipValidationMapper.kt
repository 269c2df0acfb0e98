/*
 * Converts a validation response entity into the domain SponsorshipValidationResponse, copying the
 * validity flag and error key as they are.
 */
package com.garrinia.features.userengagement.sponsorship.data.mapper

import com.garrinia.features.userengagement.sponsorship.data.entity.SponsorshipValidationResponseEntity
import com.garrinia.features.userengagement.sponsorship.domain.model.SponsorshipValidationResponse

class SponsorshipValidationMapper {

    fun toDomain(sponsorshipValidationResponseEntity: SponsorshipValidationResponseEntity) = toDomainModel(sponsorshipValidationResponseEntity)

    /**
     * A null error key stays null, and nothing here ties the key to isValid.
     */
    private fun toDomainModel(sponsorshipValidationResponseEntity: SponsorshipValidationResponseEntity) = SponsorshipValidationResponse(
        isValid = sponsorshipValidationResponseEntity.isValid,
        errorKey = sponsorshipValidationResponseEntity.errorKey
    )
}
