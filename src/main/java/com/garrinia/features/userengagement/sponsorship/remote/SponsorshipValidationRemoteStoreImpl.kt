/*
 * Checks a sponsorship code by handing it to the validation service and returning that service's
 * Single as it is. No mapping, caching or input check happens here, so an empty code is sent on
 * unchanged.
 */
package com.garrinia.features.userengagement.sponsorship.remote

import com.garrinia.features.userengagement.sponsorship.data.entity.SponsorshipValidationResponseEntity
import com.garrinia.features.userengagement.sponsorship.data.remotestore.SponsorshipValidationRemoteStore
import com.garrinia.features.userengagement.sponsorship.remote.service.SponsorshipValidationService
import io.reactivex.Single

/**
 * @see SponsorshipValidationRemoteStore implementation class
 */
class SponsorshipValidationRemoteStoreImpl(
    private val sponsorshipValidationService: SponsorshipValidationService
) : SponsorshipValidationRemoteStore {
    override fun validate(
        sponsorshipCode: String
    ): Single<SponsorshipValidationResponseEntity> {
        return sponsorshipValidationService.checkSponsorshipCode(sponsorshipCode)
    }
}
