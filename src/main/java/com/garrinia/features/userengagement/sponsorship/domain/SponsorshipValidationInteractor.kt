/*
 * Checks a sponsorship code by delegating to SponsorshipValidationRepository and exposes the
 * answer as an RxJava Single.
 */
package com.garrinia.features.userengagement.sponsorship.domain

import com.garrinia.features.userengagement.sponsorship.domain.model.SponsorshipValidationResponse
import com.garrinia.features.userengagement.sponsorship.domain.repository.SponsorshipValidationRepository
import io.reactivex.Single

class SponsorshipValidationInteractor(private val sponsorshipValidationRepository: SponsorshipValidationRepository) {
    /**
     * No trimming or emptiness check is done, so the code string reaches the repository exactly as
     * passed.
     */
    fun validateSponsorshipCode(sponsorshipCode: String): Single<SponsorshipValidationResponse> {
        return sponsorshipValidationRepository.validateCode(sponsorshipCode)
    }
}
