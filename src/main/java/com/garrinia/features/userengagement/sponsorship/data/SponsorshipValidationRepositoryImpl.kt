package com.garrinia.features.userengagement.sponsorship.data

import com.garrinia.features.userengagement.sponsorship.data.mapper.SponsorshipValidationMapper
import com.garrinia.features.userengagement.sponsorship.data.remotestore.SponsorshipValidationRemoteStore
import com.garrinia.features.userengagement.sponsorship.domain.model.SponsorshipValidationResponse
import com.garrinia.features.userengagement.sponsorship.domain.repository.SponsorshipValidationRepository
import io.reactivex.Single

/**
 * Validates a sponsorship code remotely and maps the reply into a domain response.
 */
class SponsorshipValidationRepositoryImpl(sponsorshipRemoteStore: SponsorshipValidationRemoteStore,
                                          sponsorshipValidationResponseMapper: SponsorshipValidationMapper) : SponsorshipValidationRepository {
    private val sponsorshipRemoteStore = sponsorshipRemoteStore
    private val validationResponseMapper = sponsorshipValidationResponseMapper

    /**
     * The code is passed to the remote store as given, with no trimming or empty check; the
     * validation reply is converted by the mapper's toDomain.
     */
    override fun validateCode(sponsorshipCode: String): Single<SponsorshipValidationResponse> {
        return sponsorshipRemoteStore.validate(sponsorshipCode)
                .map(validationResponseMapper::toDomain)
    }
}
