/*
 * Turns a SponsorshipInfoEntity into a domain SponsorshipInfo by copying its code and share link
 * unchanged.
 */
package com.garrinia.features.userengagement.sponsorship.data.mapper

import com.garrinia.features.userengagement.sponsorship.data.entity.SponsorshipInfoEntity
import com.garrinia.features.userengagement.sponsorship.domain.model.SponsorshipInfo

class SponsorshipInfoMapper {

    /**
     * Public entry point; it only forwards to the private conversion below.
     */
    fun toDomain(sponsorshipInfoEntity: SponsorshipInfoEntity): SponsorshipInfo =
        toDomainModel(sponsorshipInfoEntity)

    private fun toDomainModel(sponsorshipInfoEntity: SponsorshipInfoEntity): SponsorshipInfo =
        SponsorshipInfo(
            code = sponsorshipInfoEntity.code, shareLink = sponsorshipInfoEntity.shareLink
        )
}
